/*
 * Pairs the empty state and trending tag rows with their layout resources.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.R

enum class TypeTagTrendingExplore(val layoutId: Int) {
    ITEM_EMPTY(R.layout.layout_item_empty_view_personal),
    ITEM_LIST_EXPLORE_TRENDING(R.layout.layout_list_tag_trending)
}
