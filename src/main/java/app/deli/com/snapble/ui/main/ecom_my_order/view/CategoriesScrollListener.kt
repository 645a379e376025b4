/*
 * Scroll listener that asks the fragment for the next page of categories through handleLoadMore
 * and the categories endpoint key.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import androidx.recyclerview.widget.RecyclerView

class CategoriesScrollListener(private val list:RecyclerView,private val fragment: EcomMyOrderFragment):RecyclerView.OnScrollListener() {
   override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // Both checks must hold: the list is at its bottom edge and scrolling has come to rest, so a
      // fling that is still moving does not trigger it.
      if (!list.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
         fragment.apply {
            handleLoadMore("ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES")
         }
      }
   }
}
