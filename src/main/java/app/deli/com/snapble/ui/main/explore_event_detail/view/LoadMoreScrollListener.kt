package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.recyclerview.widget.RecyclerView

// Loads the next page once the list has come to rest at its bottom
class LoadMoreScrollListener(
    private val runView: RecyclerView,
    private val fragment: ExploreEventFragment
) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // runView is checked rather than the recyclerView argument. Requiring the idle state fires
        // once per stop at the bottom, not on every scroll frame.
        if (!runView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.handleLoadMoreByTab()
        }
    }
}
