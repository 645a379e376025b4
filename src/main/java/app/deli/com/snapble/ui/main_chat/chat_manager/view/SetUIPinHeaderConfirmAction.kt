/*
 * Handles the result of the unpin dialog. Only index 0 runs the pending action for the callback
 * through the fragment, and any other value is ignored.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class SetUIPinHeaderConfirmAction(
    private val fragment: ChatManagerFragment,
    private val callback: CallBackData,
    private val action: ActionClick
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 0) fragment.doingActionClick(callback, action)
    }
}
