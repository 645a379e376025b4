/*
 * Passes 1 and the span-count callback to validUpdateLayoutManager, then redraws every adapter
 * row.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal fun fetchRankingDataUpdate(fragment: ExploreEventFragment) {
    fragment.validUpdateLayoutManager(1, FetchRankingDataLayoutUpdate(fragment))
    fragment.eventContainerAdapter?.notifyDataSetChanged()
}
