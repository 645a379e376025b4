/*
 * Links the empty container and the shared-post info row to their layout resource ids.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.R

enum class TypeListPostShare(val layoutId : Int) {
    ITEM_EMPTY(R.layout.item_list_empty_container),
    ITEM_POST_SHARE(R.layout.layout_item_list_info_post_share)
}
