/*
 * Models the rows of the recent-chat list as a sealed class. Each subclass fixes its
 * TypeLastedForwardChat, and so its layout. ItemEmpty keeps the nullable search key, while the
 * other two wrap a Rooms or a Conversation.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.data

import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms

sealed class ItemListLastedForwardChatData(val type: TypeLastedForwardChat) {
    class ItemEmpty(val searchKey: String?) : ItemListLastedForwardChatData(TypeLastedForwardChat.ITEM_EMPTY)
    class ItemLasted(val data: Rooms) : ItemListLastedForwardChatData(TypeLastedForwardChat.ITEM_LASTED)
    class ItemLastedNormal(val data: Conversation) : ItemListLastedForwardChatData(TypeLastedForwardChat.ITEM_LASTED_NORMAL)
}
