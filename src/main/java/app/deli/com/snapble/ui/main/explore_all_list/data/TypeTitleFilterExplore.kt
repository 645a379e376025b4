/*
 * Pairs the empty state and title filter rows with their layout resources.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.R

enum class TypeTitleFilterExplore(val layoutId: Int) {
    ITEM_EMPTY(R.layout.layout_item_empty_view_personal),
    ITEM_TITLE_FILTER(R.layout.layout_item_filter_explore)
}
