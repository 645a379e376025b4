/*
 * Asks the fragment to load more data, keyed by apiLogic, once a scroll comes to rest at the
 * bottom of the list.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val list: RecyclerView,
    private val fragment: ExploreAllListFragment,
    private val apiLogic: String
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A false canScrollVertically(1) means nothing remains below; requiring IDLE keeps a fling
        // or drag from firing the request repeatedly.
        if (!list.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.loadMoreListData(apiLogic)
        }
    }
}
