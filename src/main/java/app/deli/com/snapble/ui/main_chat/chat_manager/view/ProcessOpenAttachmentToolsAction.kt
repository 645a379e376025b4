/*
 * Sets the fragment's static current conversation to it.copy() of the conversation handed to the
 * callback.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

internal object ProcessOpenAttachmentToolsAction : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        ChatManagerFragment.setCurrentConversation(it.copy())
    }
}
