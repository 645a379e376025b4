package app.deli.com.snapble.ui.main_chat.new_chat.data

import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms

/**
 * Class for item of new chat list
 */
sealed class ItemListNewChatData(val type: TypeNewChatData) {

    // Target id of a chat item, "empty" for other items
    fun getPostIdViaType() : String {
        // Every non-chat row returns the same "empty" id, so ids only tell chat rows apart.
        return when(this) {
            is ItemNewChat -> data.targetId ?: ""
            else -> "empty"
        }
    }

    class ItemEmpty : ItemListNewChatData(TypeNewChatData.ITEM_EMPTY)


    class ItemNewChat(
        val data: Rooms
    ) : ItemListNewChatData(TypeNewChatData.ITEM_NEW_CHAT)

}
