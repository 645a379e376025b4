/*
 * Forwards the captured message to a ChatManagerFragment through emitNewMessage; receivers of any
 * other type are left untouched.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

internal class MainActivityCreateMessageLambda(
    private val message: LastMessageData
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is ChatManagerFragment) it.emitNewMessage(message)
    }
}
