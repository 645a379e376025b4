package app.deli.com.snapble.ui.main_chat.main_room_chat.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main_chat.core_chat.view.CoreGroupFragment

/**
 * The older group room screen, kept for the main activity's read-mark and upload callbacks. It
 * holds the room's messages; temporary (still sending) messages are found by their creation time.
 */
abstract class MainRoomChatFragment : CoreGroupFragment() {

    var isReadonly: Int? = null

    val listChat: MutableList<ChatData> = mutableListOf()

    fun updateListReadMessage(list: MutableList<ChatData>) {
        list.forEach { read -> listChat.filter { it.chat_id == read.chat_id }.forEach { it.is_read = 1 } }
    }

    fun findIndexOfTmpData(createdAt: Long?, chat: ChatData): Int =
        listChat.indexOfFirst { it.isLocalMessage && it.date_created == createdAt }

    fun updateTmpMessageSending(index: Int, chat: ChatData) {
        if (index in listChat.indices) listChat[index] = chat
    }
}
