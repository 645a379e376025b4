/*
 * Callback that triggers the main activity's actionCall and does nothing else.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

internal object RefreshMenuTopChatCallAction : (MainActivity) -> Unit {
    override fun invoke(it: MainActivity) {
        it.actionCall()
    }
}
