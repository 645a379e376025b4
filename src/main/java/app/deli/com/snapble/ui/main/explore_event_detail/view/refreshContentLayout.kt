/*
 * Swaps the layout manager when validUpdateLayoutManager allows it, then redraws every adapter
 * item.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

fun ExploreEventFragment.refreshContentLayout() {
    validUpdateLayoutManager(1) {
        updateLayoutManager(getLayoutManger(latestSpanCount))
    }
    eventContainerAdapter?.notifyDataSetChanged()
}
