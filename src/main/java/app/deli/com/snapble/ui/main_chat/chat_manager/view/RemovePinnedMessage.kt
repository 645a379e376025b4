/*
 * Redraws the row that updateDeletedChat marked, then unpins the message through ChatUtils and the
 * fragment if it is in the pinned list.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main_chat.exts.ChatUtils

import kotlin.jvm.internal.Ref

// Refreshes the deleted item and unpins the message if it was pinned.
internal fun removePinnedMessage(
    indexDataSet: Ref.IntRef,
    fragment: ChatManagerFragment,
    messageId: String
) {
    // A value of -1 means the message was not in the data list, so no row is redrawn.
    if (indexDataSet.element >= 0) {
        fragment.displayDefaultEmptyMessage()
        fragment.adapterChat?.notifyItemChanged(indexDataSet.element)
    }
    val index =
        fragment.listPinnedMessage?.indexOfFirst { it.id == messageId }
    // The index is null when listPinnedMessage is null, and in that case nothing is unpinned.
    if (index != null && index >= 0) {
        ChatUtils.unPinMessage(
            messageId
        )
        fragment.removeListPinMessage(messageId)
    }
}
