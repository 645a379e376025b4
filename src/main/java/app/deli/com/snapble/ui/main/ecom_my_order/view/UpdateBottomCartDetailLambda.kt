/*
 * Wraps a CartSubPosition as a function on MainActivity that refreshes the bottom cart detail at
 * that position when invoked.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition

internal class UpdateBottomCartDetailLambda(
    private val position: CartSubPosition,
) : (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        it.updateBottomCartDetail(position)
    }
}
