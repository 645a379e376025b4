/*
 * Rows of the request-following list: one wraps a UserPost, the other is a no-data placeholder,
 * and each carries the type that picks its layout.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.data

import app.deli.com.snapble.data.network.response.UserPost

sealed class ItemListRequestFollowingData(val type: TypeItemRequestFollowing) {

    class ItemRequestFollowing(val data: UserPost) :
            ItemListRequestFollowingData(TypeItemRequestFollowing.ITEM_REQUEST_FOLLOWING)

    class ItemNoData : ItemListRequestFollowingData(TypeItemRequestFollowing.ITEM_NO_DATA)
}
