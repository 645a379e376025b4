/*
 * Links the empty placeholder and the personal detail header item to their layout resource ids.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.R

enum class TypeListGeneralViewDetailPersonal(val layoutId : Int) {
    ITEM_EMPTY(R.layout.layout_item_empty_view_personal),
    ITEM_VIEW_PERSONAL_DETAIL(R.layout.layout_item_child_media_header)
}
