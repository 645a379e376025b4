/*
 * Reapplies the layout manager when validUpdateLayoutManager permits, redraws the adapter, then
 * smoothly scrolls rvContainer to listEvent's last position.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R

fun ExploreEventFragment.refreshDiscussionLayout() {
    validUpdateLayoutManager(1) {
        updateLayoutManager(getLayoutManger(latestSpanCount))
    }
    eventContainerAdapter?.notifyDataSetChanged()
    view!!.findViewById<RecyclerView>(R.id.rvContainer)?.smoothScrollToPosition(listEvent.size - 1)
}
