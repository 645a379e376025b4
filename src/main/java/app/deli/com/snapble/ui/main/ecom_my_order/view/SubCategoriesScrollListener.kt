/*
 * Requests more sub-categories through the fragment's handleLoadMore when the list stops at its
 * bottom.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import androidx.recyclerview.widget.RecyclerView

class SubCategoriesScrollListener(private val list:RecyclerView,private val fragment: EcomMyOrderFragment):RecyclerView.OnScrollListener() {
   override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // canScrollVertically(1) is false only at the bottom edge, and requiring SCROLL_STATE_IDLE
      // waits until the gesture or fling has finished.
      if (!list.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
         fragment.apply {
            handleLoadMore("ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES")
         }
      }
   }
}
