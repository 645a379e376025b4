/*
 * Maps each chat row kind to the layout resource it inflates; each ItemListChatData subclass
 * passes in its own constant.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.data

import app.deli.com.snapble.R

enum class TypeChatData(val layoutId: Int) {
    ITEM_UNREAD(R.layout.item_unread_chat_container),
    ITEM_LASTEST(R.layout.item_lastest_chat_container),
    ITEM_NORMAL(R.layout.item_normal_chat_container),
    ITEM_MERCHANT(R.layout.item_merchant_chat_container),
    ITEM_EMPTY(R.layout.item_list_empty_container)
}
