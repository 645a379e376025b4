/*
 * Pop-up list rows as a sealed hierarchy whose type selects the layout. Explore and sticker rows
 * share one payload type, and the empty and user rows are plain classes, so each instance is
 * distinct under default identity equality.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.data

import app.deli.com.snapble.ui.main.explore_all_list.data.ChildSearchPlaceLocationData

sealed class ItemListPopUpChatData(val type: TypePopUpChat) {
    class ItemEmpty : ItemListPopUpChatData(TypePopUpChat.ITEM_EMPTY)
    class ItemLocation(val data: ChildSearchPlaceLocationData) : ItemListPopUpChatData(TypePopUpChat.ITEM_LOCATION)
    class ItemExplore(val data: ExploreAttachmentData) : ItemListPopUpChatData(TypePopUpChat.ITEM_EXPLORE)
    class ItemSticker(val data: ExploreAttachmentData) : ItemListPopUpChatData(TypePopUpChat.ITEM_STICKER)
    class ItemUser : ItemListPopUpChatData(TypePopUpChat.ITEM_USER)
}
