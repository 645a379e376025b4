/*
 * Requests more sub-categories once the list stops scrolling at its bottom.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import androidx.recyclerview.widget.RecyclerView

class ListSubCategoriesScrollListener(
    private val view: RecyclerView,
    private val fragment: EcommerceFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Fires only when the list has no more content below and scrolling has settled to idle, so
        // each stop at the end triggers one load-more call.
        if (!view.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.handleLoadMore("ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES")
        }
    }
}
