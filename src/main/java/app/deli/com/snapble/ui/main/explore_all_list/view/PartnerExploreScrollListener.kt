/*
 * Requests more partner list data when scrolling stops at the bottom of the list.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import androidx.recyclerview.widget.RecyclerView

class PartnerExploreScrollListener(private val listView : RecyclerView, private val fragment : ExploreAllListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Direction 1 checks downward; the idle check fires once per stop, not on each scroll
        // frame.
        if (!listView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.loadMoreListData("ENDPOINT_SERVER_GET_LIST_ALL_PARTNER")
        }
    }
}
