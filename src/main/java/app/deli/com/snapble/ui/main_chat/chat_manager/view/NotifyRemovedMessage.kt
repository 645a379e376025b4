/*
 * Reacts to the main conversation object after a message is removed. It sends
 * CODE_SEND_REMOVE_MESSAGE, with the removed chat_id in a Bundle, back through the fragment.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.os.Bundle

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

// getMainConversationObj callback when message removed
internal class NotifyRemovedMessage(
    private val isNotifyData: Boolean,
    private val m: ChatData,
    private val fragment: ChatManagerFragment
) : (UserPost) -> Unit {
    override fun invoke(userPost: UserPost) {
        // Normal chats send nothing, and neither does a caller that passed isNotifyData false.
        if (!userPost.isNormalChat && isNotifyData) {
            val bundle = Bundle()
            bundle.putString(ChatDefines.KeyChatDefinition.KEY_CHAT_MESSAGE_ID.name, m.chat_id)
            fragment.sendActionChat(
                ChatDefines.CodeChatDefinition.CODE_SEND_REMOVE_MESSAGE.ordinal,
                bundle
            )
        }
    }
}
