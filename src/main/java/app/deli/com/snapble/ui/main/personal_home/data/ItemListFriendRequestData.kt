/*
 * Defines the rows of a friend-request list. Each subclass passes its own fixed
 * TypeFriendRequestData to the base, so one list can mix request rows with a see-more row.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.data.network.response.SuggestionFriendChildData

sealed class ItemListFriendRequestData(val type: TypeFriendRequestData) {
    class ItemFriendRequest(
        val data: SuggestionFriendChildData
    ): ItemListFriendRequestData(type = TypeFriendRequestData.ITEM_FRIEND_REQUEST)

    class ItemSeeMore: ItemListFriendRequestData(type = TypeFriendRequestData.ITEM_SEE_MORE)
}
