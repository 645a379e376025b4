/*
 * Row kinds used by ItemListSuggestionContainerData, either empty or one suggestion, each bound to
 * a layout.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeSuggestionContainer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_child_empty_suggestion),

    ITEM_CHILD_SUGGESTION(R.layout.item_child_suggestion),

}
