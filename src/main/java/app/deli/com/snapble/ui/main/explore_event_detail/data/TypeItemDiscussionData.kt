/*
 * Binds discussion child rows, either empty or a single discussion, to their layout resources.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeItemDiscussionData(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_child_empty_dicussion),

    ITEM_DISCUSSION(R.layout.item_child_discussion),

}
