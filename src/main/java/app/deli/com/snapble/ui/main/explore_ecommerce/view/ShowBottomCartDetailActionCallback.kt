/*
 * Forwards clicks from the bottom cart detail to the fragment's doingActionClick, ignoring the
 * clicked View itself.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ShowBottomCartDetailActionCallback(
    private val fragment: EcommerceFragment
) : (View, CallBackData?, ActionClick) -> Unit {
    override fun invoke(view: View, data: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(data, action)
    }
}
