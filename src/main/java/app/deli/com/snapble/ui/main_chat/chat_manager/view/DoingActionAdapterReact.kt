/*
 * Forwards an adapter item click's data and action to the chat manager fragment's click handler.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class DoingActionAdapterReact(private val fragment: ChatManagerFragment) : (View, CallBackData, ActionClick) -> Unit {
    override fun invoke(v: View, data: CallBackData, action2: ActionClick) {
        fragment.doingActionClick(data, action2)
        // Runs after the handler, and is skipped when there is no tooltip.
        fragment.tooltip?.dismiss()
    }
}
