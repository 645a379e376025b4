/*
 * Adds a just-created message to a ChatManagerFragment as a local chat item; any other receiver is
 * skipped.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

internal class MainActivityActionAfterCreateMessageSuccessLambda(
    private val item: LastMessageData
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is ChatManagerFragment) {
            // The cast throws ClassCastException unless item is really a ChatData, and a null
            // user_created passes a null id along.
            it.addLocalItemChat(item as ChatData, item.user_created?.user_id)
        }
    }
}
