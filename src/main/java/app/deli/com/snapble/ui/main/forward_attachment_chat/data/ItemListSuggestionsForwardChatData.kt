/*
 * Models the rows of the suggestions list. ItemEmpty keeps the nullable search key, and
 * ItemSuggestions wraps a UserPost; each row's type points at its layout.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.data

import app.deli.com.snapble.data.network.response.UserPost

sealed class ItemListSuggestionsForwardChatData(val type: TypeSuggestionsForwardChat) {
    class ItemEmpty(val searchKey: String?) : ItemListSuggestionsForwardChatData(TypeSuggestionsForwardChat.ITEM_EMPTY)
    class ItemSuggestions(val data: UserPost) : ItemListSuggestionsForwardChatData(TypeSuggestionsForwardChat.ITEM_SUGGESTIONS)
}
