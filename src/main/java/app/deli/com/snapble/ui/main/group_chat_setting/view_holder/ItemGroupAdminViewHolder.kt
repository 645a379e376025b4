/*
 * Binds one admin settings row by configuring its CustomGroupChat view for the given menu mode and
 * wiring its callbacks to the caller's listener. The when block sets up the view once per mode.
 * Then a click handler and a switch handler are attached whatever the mode. Every lookup uses a
 * safe call, so if the layout lacks csGroupChatAdmin the bind silently does nothing.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.group_chat_setting.data.TypeGroupChatMenu
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomGroupChat

class ItemGroupAdminViewHolder(view: View) : BaseDetailGroupChatViewHolder(view) {

    override fun bindGroupAdmin(
        mode: TypeGroupChatMenu,
        listener: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit,
        canShare: Int
    ) {

        with(itemView) {
            // Seven of the eight listed modes make the same call with a trailing 0. Any other mode
            // skips setup and leaves the view as it was.
            when (mode) {
                TypeGroupChatMenu.GROUP_NAME -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.GROUP_AVATAR -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.MEMBERS -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.INVITE -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.SHARE_GROUP -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                // This is the only mode that passes 1 as the last argument. It also pushes
                // canShare into the view's switch so the switch shows the current share state.
                TypeGroupChatMenu.SHAREABLE_GROUP -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 1)
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.getSwitchNotification(canShare)
                }

                TypeGroupChatMenu.LEAVE_GROUP -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 0)
                }

                TypeGroupChatMenu.DELETE_GROUP -> {
                    findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.changeTypeGroup(mode.id, 0, null, 0)
                }
                else -> {
                }
            }

            // The callback carries mode.id in the position field rather than an adapter position.
            // For example, tapping the LEAVE_GROUP row reports LEAVE_GROUP.id with
            // ACTION_MENU_GROUP_ADMIN.
            findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.onClickListener {
                listener(
                    this,
                    CallBackData(position = mode.id),
                    ActionClick.ACTION_MENU_GROUP_ADMIN
                )
            }

            // This handler is registered for every mode, not only SHAREABLE_GROUP. Its payload
            // holds just the switch state, so the listener tells it apart by the
            // ACTION_CHANGE_CAN_SHARE_GROUP action.
            findViewById<CustomGroupChat>(R.id.csGroupChatAdmin)?.onSwitch { isShow ->
                listener(
                    this,
                    CallBackData(condition = isShow),
                    ActionClick.ACTION_CHANGE_CAN_SHARE_GROUP
                )
            }

        }
    }

}
