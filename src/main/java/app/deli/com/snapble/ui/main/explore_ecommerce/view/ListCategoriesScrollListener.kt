/*
 * Requests more categories once the list stops scrolling at its bottom.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import androidx.recyclerview.widget.RecyclerView

class ListCategoriesScrollListener(
    private val view: RecyclerView,
    private val fragment: EcommerceFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only view is checked, not the recyclerView argument. Direction 1 means downward, and
        // requiring the idle state fires at most once per stop rather than on every scroll frame.
        if (!view.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.handleLoadMore("ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES")
        }
    }
}
