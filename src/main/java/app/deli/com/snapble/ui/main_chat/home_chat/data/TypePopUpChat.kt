/*
 * Maps each pop-up row kind to its layout resource: five kinds, one for each of the five
 * ItemListPopUpChatData subclasses.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.data

import app.deli.com.snapble.R

enum class TypePopUpChat(val layoutId: Int) {
    ITEM_EMPTY(R.layout.item_empty_pop_up_bottom_container),
    ITEM_LOCATION(R.layout.item_location_pop_up_bottom_container),
    ITEM_EXPLORE(R.layout.item_explore_pop_up_bottom_container),
    ITEM_USER(R.layout.item_user_pop_up_bottom_container),
    ITEM_STICKER(R.layout.item_sticker_pop_up_bottom_container)
}
