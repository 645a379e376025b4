/*
 * Scroll listener that asks the fragment to load the current tab's next page once the list can no
 * longer scroll right.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import androidx.recyclerview.widget.RecyclerView

class HorizontalLoadMoreScrollListener(
    private val view: RecyclerView,
    private val fragment: ExploreMerchantFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Checks the stored view, not the recyclerView argument, and fires on every scroll event
        // while the list is at its end.
        if (!view.canScrollHorizontally(1)) {
            fragment.handleLoadMoreByTab()
        }
    }
}
