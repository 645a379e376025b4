/*
 * Passes ChatManagerFragment.setCurrentConversation a copy() of the post instead of the caller's
 * instance.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost

object CurrentConversationSetter: (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        ChatManagerFragment.setCurrentConversation(it.copy())
    }
}
