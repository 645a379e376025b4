/*
 * Maps each settings row type to the layout resource used to draw it.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data

import app.deli.com.snapble.R

enum class TypeDetailGroupChatData(val layoutId: Int) {
    ITEM_MEMBER(R.layout.item_group_chat_mode_member),
    ITEM_ADMIN(R.layout.item_group_chat_mode_admin)
}
