/*
 * Returns an item's last-message action time, or null when it has no last message, fitting a
 * compareBy-style selector.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData


internal object HomeChatFragmentCheckActiveUserActionTimeSelector : Function1<ItemListChatData.ItemNormal, Comparable<*>?> {

    override fun invoke(item: ItemListChatData.ItemNormal): Comparable<*>? {
        return item.data.lastMessage?.actionTime
    }

}
