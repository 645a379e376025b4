/*
 * Stateless action that sends a MainActivity back to the ecommerce fragment.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

object ReturnToEcomFragment:(MainActivity)->Unit {
   override fun invoke(it: MainActivity) {
      it.vGoBackEcomFragment()
   }
}
