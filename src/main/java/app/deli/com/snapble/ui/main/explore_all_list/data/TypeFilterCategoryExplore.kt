/*
 * Pairs each category-filter row kind with a layout; ITEM_VIEW reuses the empty-view layout.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.R

enum class TypeFilterCategoryExplore(val layoutId: Int) {
    ITEM_VIEW(R.layout.layout_item_empty_view_personal),
    ITEM_CATEGORY_FILTER_EXPLORE(R.layout.layout_item_category_filter_explore),
}
