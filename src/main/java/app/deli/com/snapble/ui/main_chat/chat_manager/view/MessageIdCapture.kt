/*
 * Stores the chat's chat_id in the shared messageId ref, which DeleteChatAction later sends as the
 * message id.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

import kotlin.jvm.internal.Ref

// deleteNormalChat dialog callback capturing messageId
internal class MessageIdCapture(private val messageId: Ref.ObjectRef<String>) : (ChatData) -> Unit {
    override fun invoke(chat: ChatData) {
        messageId.element = chat.chat_id
    }
}
