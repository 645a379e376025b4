/*
 * Packages a cart and its fragment as a function taking MainActivity, so whichever caller runs it
 * can show the bottom cart detail for that data.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData

internal class ShowBottomCartDetailLambda(
    private val data: EcomMyCartData,
    private val fragment: EcomMyOrderFragment
) : (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        // A fresh BottomCartActionCallback wraps the fragment on every call, so actions from the
        // bottom sheet are routed back to that fragment.
        it.showBottomCartDetail(data, BottomCartActionCallback(fragment))
    }
}
