/*
 * Switches the event list to a two-span layout manager, then redraws every adapter row.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal fun fetchEventVotingDataUpdate(fragment: ExploreEventFragment) {
    fragment.updateLayoutManager(fragment.getLayoutManger(2))
    fragment.eventContainerAdapter?.notifyDataSetChanged()
}
