/*
 * Binds one member settings row by configuring its CustomGroupChat view for the given mode and
 * forwarding taps to the caller's listener. Only four modes get setup, and none of them uses a
 * share switch or a canShare value.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.group_chat_setting.data.TypeGroupChatMenu
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomGroupChat

class ItemGroupMemberViewHolder(view: View) : BaseDetailGroupChatViewHolder(view) {

    override fun bindGroupMember(
        mode: TypeGroupChatMenu,
        listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit
    ) {

        with(itemView) {
            // Admin-only modes such as GROUP_NAME or DELETE_GROUP fall to else and leave the view
            // unchanged.
            when (mode) {
                TypeGroupChatMenu.MEMBERS -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatMember)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.INVITE -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatMember)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.SHARE_GROUP -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatMember)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.LEAVE_GROUP -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatMember)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                else -> {
                }
            }

            // Taps report mode.id as the position with ACTION_MENU_GROUP_MEMBER, which lets the
            // listener tell member rows from admin rows.
            findViewById<CustomGroupChat>(R.id.csGroupChatMember).onClickListener {
                listener(
                    this,
                    CallBackData(position = mode.id),
                    ActionClick.ACTION_MENU_GROUP_MEMBER
                )
            }
        }
    }

}
