/*
 * Deletes the normal conversation for the given post through ChatUtils. When conversationId is
 * null, it returns without deleting anything.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils

internal object RejectConversationAction : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        ChatUtils.deleteNormalConversation(it.conversationId ?: return)
    }
}
