/*
 * Wraps a cart position and a completion callback into a MainActivity action that removes that
 * entry from the bottom cart detail.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition

class RemoveBottomCartDetailCallback(
    private val position: CartSubPosition,
    private val callback: () -> Unit
) : (MainActivity) -> Unit {
    override fun invoke(context: MainActivity) {
        context.removeBottomCartDetail(position, callback)
    }
}
