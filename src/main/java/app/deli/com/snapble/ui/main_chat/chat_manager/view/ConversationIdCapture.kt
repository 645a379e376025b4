/*
 * Copies the received post's conversationId into a shared ObjectRef, so a later callback holding
 * the same ref, such as DeleteChatAction, can read it.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

import kotlin.jvm.internal.Ref

// deleteNormalChat dialog callback capturing conversationId
internal class ConversationIdCapture(private val conversationId: Ref.ObjectRef<String>) : (UserPost) -> Unit {
    override fun invoke(userPost: UserPost) {
        conversationId.element = userPost.conversationId
    }
}
