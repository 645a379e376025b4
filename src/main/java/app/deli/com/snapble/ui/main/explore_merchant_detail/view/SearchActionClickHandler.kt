/*
 * Adapter click callback that ignores the view and passes data and action unchanged to the
 * fragment's doingActionClick.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class SearchActionClickHandler(
    private val fragment: ExploreMerchantFragment
) : (View, CallBackData?, ActionClick) -> Unit {
    override fun invoke(view: View, data: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(data, action)
    }
}
