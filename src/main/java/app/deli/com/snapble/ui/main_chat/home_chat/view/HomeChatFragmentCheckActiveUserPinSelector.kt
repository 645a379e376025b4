/*
 * Returns an item's isPin value as a Comparable, so it can act as a compareBy-style selector.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view

import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData


internal object HomeChatFragmentCheckActiveUserPinSelector : Function1<ItemListChatData.ItemNormal, Comparable<*>?> {

    override fun invoke(item: ItemListChatData.ItemNormal) = item.data.isPin

}
