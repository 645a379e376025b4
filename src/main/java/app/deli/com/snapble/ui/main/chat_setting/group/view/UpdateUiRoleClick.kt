/*
 * Adapts a three-argument adapter click callback to the fragment's doingActionClick, dropping the
 * clicked View and passing on only the callback data and action.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.view

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class UpdateUiRoleClick(private val fragment: SettingGroupChatFragment) : (View, CallBackData?, ActionClick) -> Unit {
    override fun invoke(view: View, data: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(data, action)
    }

}
