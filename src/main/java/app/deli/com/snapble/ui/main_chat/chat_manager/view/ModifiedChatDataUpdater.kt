/*
 * Applies an edited message to the shared ChatManagerFragment.dataSet after asking the fragment to
 * create a temporary modified-text message with the new text and the item's chat_id.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.util.constants.AppConstants

/**
 * Creates temp modified message text, then updates matching chat data in dataSet
 * (matched by chat_id when local_id is missing, otherwise by local_id)
 */
class ModifiedChatDataUpdater(
    private val post: UserPost,
    private val fragment: ChatManagerFragment,
    private val currentUser: UserPost,
    private val text: String,
) : (ChatData) -> Unit {
    override fun invoke(item: ChatData) {
        fragment.createTmpModifiedTextMessage(fragment.realContent, currentUser, text, item.chat_id)
        // This when has only an else branch, so the block runs for every value of currentUUIDChat.
        when (AppConstants.currentUUIDChat) {
            else -> {
                // Items without a local_id are matched by chat_id. Only the first match receives
                // item.text, and if nothing matches, nothing changes.
                if (item.local_id.isNullOrBlank()) {
                    ChatManagerFragment.dataSet.firstOrNull { it.chat_id == item.chat_id }
                        ?.text = item.text
                    ChatManagerFragment.dataSet.firstOrNull { it.chat_id == item.chat_id }
                        ?.text = item.text
                } else {
                    ChatManagerFragment.dataSet.firstOrNull { it.local_id == item.local_id }
                        ?.text = item.text
                    ChatManagerFragment.dataSet.firstOrNull { it.local_id == item.local_id }
                        ?.text = item.text
                }
            }
        }
    }
}
