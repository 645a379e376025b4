/*
 * Base view holder for group chat setting rows with two bind hooks, one for admin rows and one for
 * member rows. Both do nothing by default, so a subclass overrides only the hook for its row kind.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.group_chat_setting.data.TypeGroupChatMenu

abstract class BaseDetailGroupChatViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * The canShare value is used only by the admin variant, which passes it to the share switch.
     */
    open fun bindGroupAdmin(
        mode: TypeGroupChatMenu,
        listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit,
        canShare: Int
    ) {
    }

    open fun bindGroupMember(
        mode: TypeGroupChatMenu,
        listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit
    ) {
    }

}
