/*
 * Maps each new-chat list item kind to the layout resource used to display it.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.data

import app.deli.com.snapble.R

/**
 * Enum for new chat
 */
enum class TypeNewChatData (val layoutId: Int) {

    ITEM_EMPTY(layoutId = R.layout.item_new_chat_empty_container),

    ITEM_NEW_CHAT(layoutId = R.layout.item_new_chat_container),
}
