/*
 * Captures a cart position and a completion callback, then passes both to removeBottomCartDetail
 * when invoked with the activity.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition

class RemoveBottomCartDetailAction(private val pos: CartSubPosition,private val callback:()->Unit):(MainActivity)->Unit {
   override fun invoke(it: MainActivity) {
      it.removeBottomCartDetail(pos,callback)
   }
}
