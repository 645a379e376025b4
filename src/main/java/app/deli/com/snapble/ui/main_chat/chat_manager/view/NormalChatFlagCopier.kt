package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost

/**
 * Copies the user's normal-chat flag onto the item.
 */
class NormalChatFlagCopier(
    private val item: ChatData
) : (UserPost) -> Unit {
    override fun invoke(user: UserPost) {
        // Mutates item in place; the flag follows the user.
        item.isNormalChat = user.isNormalChat
    }
}
