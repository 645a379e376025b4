/*
 * Marks the message with messageId as deleted, and turns its content type into plain text, in both
 * the data list and fragment.backupChatData. It records the data-list index for
 * removePinnedMessage.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.Ref

// Marks the message as deleted in the data list and in backupChatData.
internal fun updateDeletedChat(
    indexDataSet: Ref.IntRef,
    data: CopyOnWriteArrayList<ChatData>,
    isForYou: Boolean,
    fragment: ChatManagerFragment,
    messageId: String
) {
    // Stores -1 when no chat_id matches, which tells the later UI step to skip the row refresh.
    indexDataSet.element = data.indexOfFirst { it?.chat_id == messageId }
    if (indexDataSet.element >= 0) {
        val chat = data[indexDataSet.element]
        chat.isDeleted = true
        chat.content_type =
            ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type

        // The last message is rechecked only when isForYou is true.
        if (isForYou) {
            fragment.checkLastMessage(indexDataSet.element)
        }
    }
    // The backup list is searched on its own, because the same message can sit at a different
    // index there, or be missing.
    val backupIndex =
        fragment.backupChatData.indexOfFirst { it?.chat_id == messageId }
    if (backupIndex >= 0) {
        val chat = fragment.backupChatData[backupIndex]
        chat.isDeleted = true
        chat.content_type =
            ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type
    }
}
