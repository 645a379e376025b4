/*
 * Hosts a stateless MainActivity action that hides the bottom cart detail.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

object HideBottomCartDetailCallback: (MainActivity) -> Unit {
    override fun invoke(context: MainActivity) {
        context.hideBottomCartDetail()
    }
}
