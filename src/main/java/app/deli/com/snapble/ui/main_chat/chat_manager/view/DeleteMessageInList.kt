/*
 * Removes one message from the visible list and from fragment.backupChatData, then may notify the
 * conversation and always refreshes the adapter.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.util.constants.AppConstants

// deleteMessageInList callback removing one message from the list and the backup
internal class DeleteMessageInList(
    private val list: MutableList<ChatData>,
    private val fragment: ChatManagerFragment,
    private val isNotifyData: Boolean
) : (ChatData) -> Unit {
    override fun invoke(m: ChatData) {
        // A null or blank local_id falls back to matching on chat_id. Otherwise every entry with
        // the same local_id is removed, in both lists.
        if (m.local_id.isNullOrBlank()) {
            list.removeAll(ChatIdFilter(m))
            fragment.backupChatData.removeIf { it.chat_id == m.chat_id }
        } else {
            list.removeAll(LocalIdFilter(m))
            fragment.backupChatData.removeIf { it.local_id == m.local_id }
        }

        // NotifyRemovedMessage decides whether the removal is also reported. The adapter refresh
        // below runs either way.
        AppConstants.getMainConversationObj(NotifyRemovedMessage(isNotifyData, m, fragment))
        fragment.adapterChat?.notifyDataSetChanged()
    }
}
