/*
 * Base holder for rows in the block list, with two empty bind hooks. An adapter can call either
 * hook on any row, and only a subclass that overrides a hook draws anything.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseBlockListViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    open fun bindNoData(listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
    }

    open fun bindBlockListData(data: TargetData,
                               listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
    }
}
