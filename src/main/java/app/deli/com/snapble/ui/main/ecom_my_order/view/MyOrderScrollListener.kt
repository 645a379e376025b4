/*
 * Loads more orders once the list settles at its bottom: after the fragment's default delay,
 * validRequestLoadmore gets the my-order endpoint key, and its block forwards its argument to
 * pPerformServerGetMyOrder.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import androidx.recyclerview.widget.RecyclerView

class MyOrderScrollListener(private val list:RecyclerView,private val fragment: EcomMyOrderFragment):RecyclerView.OnScrollListener() {
   override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      if (!list.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
         fragment.defaultDelayAction {
            fragment.apply {
               validRequestLoadmore("ENDPOINT_SERVER_GET_ECOM_MY_ORDER") {
                  presenter.pPerformServerGetMyOrder(it)
               }
            }
         }
      }
   }
}
