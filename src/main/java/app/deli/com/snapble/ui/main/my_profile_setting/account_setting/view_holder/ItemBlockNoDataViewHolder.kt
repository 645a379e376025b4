/*
 * Holder for the empty-list row; its bind hook does nothing because the layout needs no data or
 * clicks.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemBlockNoDataViewHolder(view: View) : BaseBlockListViewHolder(view) {

    override fun bindNoData(listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
    }
}
