/*
 * Pairs each row kind of the all-list explore screen with its layout resource: one empty state and
 * three list item styles.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import app.deli.com.snapble.R

enum class TypeGeneralAllListExplore(val layoutId: Int) {
    ITEM_EMPTY(R.layout.layout_item_empty_view_personal),
    ITEM_ALL_LIST_EXPLORE(R.layout.layout_item_list_all_explore),
    ITEM_ALL_LIST_PROMOTION_EXPLORE(R.layout.layout_item_list_all_promotion_explore),
    ITEM_ALL_LIST_CHALLENGE_EXPLORE(R.layout.layout_item_list_all_challenge_explore),
}
