/*
 * Maps each suggestion row kind to its layout resource id. ItemListSuggestionsForwardChatData
 * picks these values.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.data

import app.deli.com.snapble.R

enum class TypeSuggestionsForwardChat(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_empty_suggestions_forward_chat_container),
    ITEM_SUGGESTIONS(R.layout.item_suggestions_forward_chat_container)
}
