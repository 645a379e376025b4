/*
 * Builds a MainActivity action that shows the bottom cart detail for a cart. Clicks inside it are
 * routed back to this fragment through ShowBottomCartDetailActionCallback.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData

class ShowBottomCartDetailCallback(
    private val data: EcomMyCartData,
    private val fragment: EcommerceFragment
) : (MainActivity) -> Unit {
    override fun invoke(context: MainActivity) {
        context.showBottomCartDetail(
            data,
            ShowBottomCartDetailActionCallback(fragment)
        )
    }
}
