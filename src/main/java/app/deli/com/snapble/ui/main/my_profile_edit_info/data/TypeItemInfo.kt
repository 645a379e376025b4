/*
 * Maps each list item kind to the layout resource used for that row.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.data

import app.deli.com.snapble.R

enum class TypeItemInfo(val layoutId: Int) {
    ITEM_PROFILE(R.layout.item_child_profile_container),
    ITEM_PERSONAL_INFO(R.layout.item_child_personal_info_container),
}
