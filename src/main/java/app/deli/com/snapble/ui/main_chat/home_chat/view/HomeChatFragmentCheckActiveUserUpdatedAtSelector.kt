/*
 * Returns an item's updatedAt value as a nullable Comparable, so it can act as a compareBy-style
 * ordering selector.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData


internal object HomeChatFragmentCheckActiveUserUpdatedAtSelector : Function1<ItemListChatData.ItemNormal, Comparable<*>?> {

    override fun invoke(item: ItemListChatData.ItemNormal): Comparable<*>? {
        return item.data.updatedAt
    }

}
