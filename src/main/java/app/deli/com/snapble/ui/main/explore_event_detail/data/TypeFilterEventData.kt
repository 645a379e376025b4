/*
 * Binds the filter list's two row kinds, empty and filter, to their layouts.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeFilterEventData(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_empty_filter_event),
    ITEM_FILTER(R.layout.item_filter_container),

}
