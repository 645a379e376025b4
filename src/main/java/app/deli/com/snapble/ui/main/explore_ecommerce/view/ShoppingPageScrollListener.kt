/*
 * Requests the next shopping page when the list settles at its bottom.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import androidx.recyclerview.widget.RecyclerView

class ShoppingPageScrollListener(
    private val view: RecyclerView,
    private val fragment: EcommerceFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Both checks must hold: no more downward scroll is possible, and the scroll state is
        // idle. Checking both keeps load-more from firing during a fling.
        if (!view.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.handleLoadMore("ENDPOINT_SERVER_GET_SHOPPING_PAGE")
        }
    }
}
