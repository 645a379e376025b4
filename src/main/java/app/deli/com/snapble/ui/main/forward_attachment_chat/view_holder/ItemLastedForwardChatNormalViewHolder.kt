/*
 * Binds one recent conversation row. A check icon reflects the conversation's isSelected flag, the
 * avatar, name and chat time come from the conversation, and a row tap reports an add or remove
 * request through the listener. The holder keeps no selection state of its own, so the listener's
 * owner must change isSelected and rebind the row before the icon changes. Single-mode chats also
 * let the avatar open the other user's profile.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder

import android.view.View
import android.widget.TextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.ConstantsValue

class ItemLastedForwardChatNormalViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {

    fun bindLastedChatNormalData(
        data: Conversation,
        position: Int,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {

        with(itemView) {

            findViewById<CustomIconChat>(R.id.icFrgFwdCheckNormal)?.disableClick()

            // Both branches set the icon type and the background. A recycled holder therefore
            // takes no look from the row it showed before. Unselected rows reset the icon type to
            // 0.
            if (data.isSelected) {
                findViewById<CustomIconChat>(R.id.icFrgFwdCheckNormal)?.changeTypeIcon(
                    TypeIconChat.IcActived.typeId
                )

                findViewById<CustomIconChat>(R.id.icFrgFwdCheckNormal)?.setBackgroundIcon(
                    TypeBackgroundChat.TypeDeepBlue.typeId
                )
            } else {
                findViewById<CustomIconChat>(R.id.icFrgFwdCheckNormal)?.changeTypeIcon(0)

                findViewById<CustomIconChat>(R.id.icFrgFwdCheckNormal)?.setBackgroundIcon(
                    TypeBackgroundChat.TypeCornerDeepBlue.typeId
                )
            }

            setOnClickListener {
                defaultHandleClickItem {
                    // isSelected is read when the tap happens, from the data object captured at
                    // bind time. The request then matches the flag the object holds at that
                    // moment.
                    if (data.isSelected) {
                        listener.invoke(
                            itemView,
                            CallBackData(null, position, sharingData = data),
                            ActionClick.REQUEST_ACTION_REMOVE_LASTED_FORWARD
                        )
                    } else {
                        listener.invoke(
                            itemView,
                            CallBackData(null, position, sharingData = data),
                            ActionClick.REQUEST_ACTION_ADD_LASTED_FORWARD
                        )
                    }
                }
            }

            // The avatar loads only when the conversation has a recipient. Otherwise this bind
            // starts no image load.
            data.to?.let {
                findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChatViewNormal)?.loadSingleImage(
                    it.avatar,
                    SizeDetailGroupImage.Chat.size
                )
            }

            // With no recipient the name is set to null, which leaves the text empty.
            findViewById<TextView>(R.id.tvFrgFwdLastedNameNormal)?.text = data.to?.name
            findViewById<TextView>(R.id.tvFrgFwdTimeChatNormal)?.text = DateKUtils.convertChatTime(
                if (data.createdAt.toString().length > 10) {
                    data.createdAt
                } else {
                    data.createdAt * 1000
                }
            )

            // Only single-mode chats make the avatar clickable. A tap sends the recipient's
            // userId, 0, true and the chat type as a string, with DETAIL_OPEN_PROFILE_OTHER.
            if (data.type == ConstantsValue.ChatMode.SINGLE.mode) {
                findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChatViewNormal)
                    ?.setOnClickListener {
                        listener.invoke(
                            findViewById(R.id.csFrgFwdGroupChatViewNormal),
                            CallBackData(
                                data.to?.userId,
                                0,
                                true,
                                data.type.toString(),
                            ), ActionClick.DETAIL_OPEN_PROFILE_OTHER
                        )
                    }
            } else {
                // Other chat types clear the listener and clickability, because a recycled holder
                // may still carry the profile listener from a single-mode row.
                findViewById<CustomDetailGroupChat>(R.id.csFrgFwdGroupChatViewNormal)?.apply {
                    setOnClickListener(null)
                    isClickable = false
                }
            }
        }
    }
}
