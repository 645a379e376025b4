/*
 * Passes group 1 to validUpdateLayoutManager with a block that applies a layout for
 * latestSpanCount, then redraws every item.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

internal fun ExploreEventFragment.eventRankingLayoutUpdate() {
    val groupNum = 1
    validUpdateLayoutManager(groupNum) {
        updateLayoutManager(getLayoutManger(latestSpanCount))
    }
    eventContainerAdapter?.notifyDataSetChanged()
}
