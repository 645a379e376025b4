/*
 * Menu entries of the group chat settings screen, each pairing a numeric id with a string resource
 * used as its title.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data

import app.deli.com.snapble.R

enum class TypeGroupChatMenu(val id: Int, val title: Int) {
    /**
     * CUSTOM uses 0 for its title, and 0 is never a valid resource id, so this entry has no string
     * of its own.
     */
    CUSTOM(0, 0),
    GROUP_NAME(1, R.string.lb_chat_group_name),
    GROUP_AVATAR(2, R.string.lb_chat_group_avatar),
    MEMBERS(3, R.string.lb_chat_members),
    INVITE(4, R.string.lb_chat_invite),
    SHARE_GROUP(5, R.string.lb_chat_share_group),
    SHAREABLE_GROUP(6, R.string.lb_chat_shareable_group),
    LEAVE_GROUP(7, R.string.lb_chat_leave_group),
    DELETE_GROUP(8, R.string.lb_text_disperse_group)
}
