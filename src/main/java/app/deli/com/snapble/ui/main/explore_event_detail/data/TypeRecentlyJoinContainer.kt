/*
 * Row kinds used by ItemListRecentlyJoinContainerData: empty, a single joined target, or a see-all
 * row, each with its own layout.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeRecentlyJoinContainer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_child_empty_recently_join),

    ITEM_CHILD_RECENTLY_JOIN(R.layout.item_child_recently_join),

    ITEM_CHILD_RECENTLY_JOIN_SEE_ALL(R.layout.item_child_recently_join_see_all),

}
