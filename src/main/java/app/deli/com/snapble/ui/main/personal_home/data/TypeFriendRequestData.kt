/*
 * Maps the two friend request row kinds, a request row and a see-more row, to their layouts.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.R

enum class TypeFriendRequestData(val layoutId: Int) {
    ITEM_FRIEND_REQUEST(R.layout.item_friend_request_container),
    ITEM_SEE_MORE(R.layout.item_see_more_friend_request_container)
}
