/*
 * Writes the given activity status for the post's conversation to ConvRealmDb, and skips posts
 * that have no conversationId.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.db.ConvRealmDb

class ChatManagerUpdateUserStatus constructor(
    private val userActivityStatus: Int?
): (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        val id = it.conversationId
        if (id != null) {
            ConvRealmDb.updateUserStatus(id, userActivityStatus)
        }
    }
}
