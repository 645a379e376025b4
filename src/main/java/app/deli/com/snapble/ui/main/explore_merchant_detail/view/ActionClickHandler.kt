/*
 * Adapts an adapter click callback to the merchant fragment, dropping the clicked view and
 * forwarding only the callback data and action to doingActionClick.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class ActionClickHandler(
    private val fragment: ExploreMerchantFragment
) : (View, CallBackData?, ActionClick) -> Unit {

    override fun invoke(v: View, any: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(
            callback = any,
            action = action
        )
    }
}
