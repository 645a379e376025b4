/*
 * Opens the settings screen for the current conversation. A single chat opens by conversationId; a
 * group opens by the post's uuid with an owner flag. The MainActivity argument is not used.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.constants.AppConstants

internal class DetailConversationSettingsAction(
    private val fragment: ChatManagerFragment,
    private val post: UserPost
) : (MainActivity) -> Unit {
    override fun invoke(element: MainActivity) {
        if (ChatUtils.checkChatSingle(AppConstants.currentUUIDChat)) {
            fragment.vOpenSettingSingleChat(post.conversationId)
        } else {
            // true only when the group's owner is the current user
            fragment.vOpenSettingGroupChat(
                post.uuid,
                fragment.groupMember.firstOrNull {
                    it.role == "owner"
                }?.uuid == AppConstants.currentUserUUID
            )
        }
    }
}
