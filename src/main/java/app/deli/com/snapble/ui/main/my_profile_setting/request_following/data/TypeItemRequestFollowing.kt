/*
 * Row kinds for the request-following list, each mapped to the layout resource that also serves as
 * its RecyclerView view type.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.data

import app.deli.com.snapble.R

enum class TypeItemRequestFollowing(val layoutId: Int) {
    ITEM_NO_DATA(R.layout.item_request_following_empty_container),
    ITEM_REQUEST_FOLLOWING(R.layout.item_request_following_container)
}
