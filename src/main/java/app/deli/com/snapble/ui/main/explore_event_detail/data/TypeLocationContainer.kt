/*
 * Binds location child rows, either an empty state or one location, to their layouts.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeLocationContainer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_child_empty_location),

    ITEM_CHILD_LOCATION(R.layout.item_child_location),

}
