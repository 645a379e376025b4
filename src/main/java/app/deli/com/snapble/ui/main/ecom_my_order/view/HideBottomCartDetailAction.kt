/*
 * Stateless action that asks a MainActivity to hide its bottom cart detail view.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

object HideBottomCartDetailAction:(MainActivity)->Unit {
   override fun invoke(it: MainActivity) {
      it.hideBottomCartDetail()
   }
}
