/*
 * Binds one recent-chat row in the forward-attachment list from a Rooms entry. It paints the
 * selection check icon from is_selected, fills in the group image, name and chat time, and wires
 * up two clicks. Tapping the row does not toggle the selection here; it asks the listener to add
 * or remove the room and passes the adapter position, so the owner can update is_selected and
 * rebind. Tapping the group image asks the listener to open the other party's profile instead.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder

import android.view.View
import android.widget.TextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.DateKUtils

class ItemLastedForwardChatViewHolder(view: View) : BaseLastedForwardChatViewHolder(view) {

    override fun bindLastedChatData(
        data: Rooms,
        position: Int,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        this.itemView
            .apply {
                //Disable action onClick chat item.
                findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.disableClick()

                // Both branches set the icon type and the background, so a view that is bound
                // again to another room never keeps the previous room's check state.
                if (data.is_selected) {
                    //Set background select image.
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.changeTypeIcon(TypeIconChat.IcActived.typeId)
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.setBackgroundIcon(TypeBackgroundChat.TypeDeepBlue.typeId)
                } else {
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.changeTypeIcon(0)
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.setBackgroundIcon(TypeBackgroundChat.TypeCornerDeepBlue.typeId)
                }

                setOnClickListener { _ ->
                    defaultHandleClickItem {
                        if (data.is_selected) {
                            // Inside apply, this is the row view itself, and that view is what the
                            // listener receives. The action follows is_selected as it was at bind
                            // time: a selected room requests removal and an unselected one
                            // requests addition, with the position carried in type.
                            listener.invoke(
                                this,
                                CallBackData(type = position, sharingData = data),
                                ActionClick.REQUEST_ACTION_REMOVE_LASTED_FORWARD
                            )
                        } else {
                            listener.invoke(
                                this,
                                CallBackData(type = position, sharingData = data),
                                ActionClick.REQUEST_ACTION_ADD_LASTED_FORWARD
                            )
                        }
                    }
                }

                //Set image group view.
                data.target?.let {
                    findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChatView)?.loadGroupImage(
                        it,
                        it.getAvatarGroupImage(it.avatar),
                        SizeDetailGroupImage.Chat.size
                    )
                }

                //Set name user.
                findViewById<TextView>(R.id.tvFrgFwdLastedName)?.text = data.target?.name

                //Set time chat.
                findViewById<TextView>(R.id.tvFrgFwdTimeChat)?.text =
                    DateKUtils.convertChatTime(data.priority ?: System.currentTimeMillis())

                findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChatView)?.setOnClickListener {
                    // Passes the group view as the source view; targetId and targetType, the
                    // latter converted to a string, tell the listener whose profile to open.
                    listener.invoke(
                        findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChatView),
                        CallBackData(value1 = data.targetId, value2 = data.targetType.toString()),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }
            }
    }
}
