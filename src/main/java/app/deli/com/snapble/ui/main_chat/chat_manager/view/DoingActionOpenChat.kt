/*
 * Opens a screen for the tapped chat, chosen from the post info.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.util.constants.AppConstants

internal class DoingActionOpenChat(private val fragment: ChatManagerFragment,private val itemId: String) : (UserPost) -> Unit {
    override fun invoke(info: UserPost) {
        // Chats that are not normal stop message fetching and clear chat data before the single
        // chat opens.
        if (!info.isNormalChat) {
            (fragment.activity as? MainActivity)?.cancelFetchingMessage()
            fragment.clearDataChat()
            fragment.vOpenSingleChatFragment(itemId)
            return
        }

        // For normal chats, the check uses the global current chat UUID, not itemId.
        if (ChatUtils.checkChatSingle(AppConstants.currentUUIDChat)) {
            fragment.vOpenSettingSingleChat(itemId)
        } else {
            fragment.vOpenProfileOtherScreen("ChatManagerFragment", itemId)
        }
    }
}
