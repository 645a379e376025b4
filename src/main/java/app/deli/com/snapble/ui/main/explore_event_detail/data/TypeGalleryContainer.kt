/*
 * Binds gallery child rows to their layouts, whether an empty state, a single gallery item, or a
 * see-all row.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data

import app.deli.com.snapble.R

enum class TypeGalleryContainer(val layoutId : Int) {

    ITEM_EMPTY(R.layout.item_child_empty_gallery),

    ITEM_CHILD_GALLERY(R.layout.item_child_gallery),

    ITEM_CHILD_GALLERY_SEE_ALL(R.layout.item_child_gallery_see_all),

}
