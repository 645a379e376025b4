/*
 * Rows of the group chat settings list. The subclass fixes the row's view type, and each row keeps
 * its menu mode.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data

sealed class ItemListDetailGroupChatData(val type: TypeDetailGroupChatData) {
    class ItemMember(val mode: TypeGroupChatMenu) : ItemListDetailGroupChatData(TypeDetailGroupChatData.ITEM_MEMBER)
    /**
     * canShare is nullable and mutable, and it defaults to 0.
     */
    class ItemAdmin(val mode: TypeGroupChatMenu, var canShare: Int? = 0) : ItemListDetailGroupChatData(TypeDetailGroupChatData.ITEM_ADMIN)
}
