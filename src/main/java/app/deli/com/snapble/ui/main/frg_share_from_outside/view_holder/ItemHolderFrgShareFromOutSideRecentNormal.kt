/*
 * Fills one row from a Conversation: a single avatar, the recipient's name, a time label from
 * createdAt and a trailing icon that either shows a check or sends a share. Only single-mode chats
 * get an avatar tap that opens a profile; others have that listener cleared. All taps are reported
 * through onClick with a CallBackData and an ActionClick. A null conversation leaves the row as it
 * was.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.util.DateKUtils
import app.deli.com.snapble.util.constants.ConstantsValue

class ItemHolderFrgShareFromOutSideRecentNormal(v : View) : CoreAdapter.CoreViewHolder(v){

    @SuppressLint("SetTextI18n")
    fun onBindRecent(
        data: Conversation?,
        onClick: (v: View, d: CallBackData, a: ActionClick) -> Unit
    ) {
        itemView.run {
            data?.run {
                findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareFromOutSideAvatar)?.loadSingleImage(to?.avatar, SizeDetailGroupImage.Chat.size)

                findViewById<AppCompatTextView>(R.id.tvFrgShareFromOutSideName)?.text = to?.name

                // createdAt is treated as milliseconds when its decimal text is longer than 10
                // characters and as seconds otherwise: 1234567890 has 10 digits and becomes
                // 1234567890000, while 1234567890000 is used unchanged.
                findViewById<AppCompatTextView>(R.id.tvFrgShareFromOutSideTime)?.text = DateKUtils.convertChatTime(if(this.createdAt.toString().length > 10) this.createdAt else this.createdAt * 1000)


                // action for other (open other)
                if(this.type == ConstantsValue.ChatMode.SINGLE.mode){

                    // The first CallBackData argument is the recipient's userId, and value2
                    // carries the chat type as text.
                    findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareFromOutSideAvatar)?.setOnClickListener {
                        onClick(
                            itemView,
                            CallBackData(
                                this.to?.userId,
                                value2 = this.type.toString()
                            ),
                            ActionClick.ACTION_MY_PROFILE_OPEN_OTHER
                        )
                    }
                } else {
                    // Clearing the listener stops a recycled row once bound as a single chat from
                    // still opening a profile.
                    findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareFromOutSideAvatar)?.setOnClickListener(null)
                }

                // Selected rows show a check and get an empty listener, which replaces any send
                // listener left from an earlier bind.
                if(this.isSelected){
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshInnerSize(
                        resources.getDimension(R.dimen.large_padding))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_circle_check))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.setOnClickListener { }
                }else {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshInnerSize(
                        resources.getDimension(R.dimen.default_height_button_haft_v2))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_round_near_me))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshImageBackground(
                        ContextCompat.getDrawable(context, R.drawable.img_ellipse))


                    // share send message
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.setOnClickListener {
                        // Receivers read the list by position: jid, chat type, name and avatar,
                        // with null recipient fields turned into empty strings.
                        val callBackData = CallBackData(
                            data = mutableListOf(
                                "${this.to?.jid ?: ""}",
                                "${this.type}",
                                "${this.to?.name ?: ""}",
                                "${this.to?.avatar ?: ""}"
                            )
                        )
                        onClick(itemView, callBackData, ActionClick.ACTION_SHARE_SEND_MESSAGE)
                    }
                }


            }
        }
    }
}
