/*
 * Maps each recent-chat row kind to its layout resource id. ItemListLastedForwardChatData picks
 * these values.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.data

import app.deli.com.snapble.R

enum class TypeLastedForwardChat(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_empty_lasted_forward_chat_container),
    ITEM_LASTED(R.layout.item_lasted_forward_chat_container),
    ITEM_LASTED_NORMAL(R.layout.item_lasted_forward_chat_normal_container);
}
