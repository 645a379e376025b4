/*
 * Adapts a three-argument click listener to the fragment's doingActionClick. It drops the clicked
 * View and passes data and action through unchanged.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class DoingActionClickCallback(private val fragment: DetailGroupChatFragment) : (View, CallBackData?, ActionClick) -> Unit {
    override fun invoke(v: View, data: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(data, action)
    }
}
