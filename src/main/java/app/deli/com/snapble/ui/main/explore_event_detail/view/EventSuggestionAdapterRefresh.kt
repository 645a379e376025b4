/*
 * Redraws only the adapter item at position 6; nothing happens when there is no adapter.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal fun ExploreEventFragment.eventSuggestionAdapterRefresh() {
    val positionContainer = 6
    eventContainerAdapter?.notifyItemChanged(positionContainer)
}
