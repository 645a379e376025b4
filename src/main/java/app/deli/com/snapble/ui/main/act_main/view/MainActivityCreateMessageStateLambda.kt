/*
 * Reports a sent message's state, keyed by its local id, to a ChatManagerFragment; other receivers
 * are ignored.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

internal class MainActivityCreateMessageStateLambda(
    private val localId: String,
    private val state: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is ChatManagerFragment) it.notifyStateSentMessageViewViaLocalId(localId, state)
    }
}
