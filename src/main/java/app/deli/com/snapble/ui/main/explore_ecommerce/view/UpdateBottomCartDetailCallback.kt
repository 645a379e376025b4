/*
 * Wraps a cart position into a MainActivity action that refreshes that entry in the bottom cart
 * detail.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition

class UpdateBottomCartDetailCallback(
    private val position: CartSubPosition
) : (MainActivity) -> Unit {
    override fun invoke(context: MainActivity) {
        context.updateBottomCartDetail(position)
    }
}
