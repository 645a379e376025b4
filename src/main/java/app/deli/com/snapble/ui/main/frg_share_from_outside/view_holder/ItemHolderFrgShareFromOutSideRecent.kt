/*
 * Fills one row from a Rooms entry: a group avatar, the target's name, a time label and a trailing
 * icon whose look and click depend on is_selected. Every tap goes out through the onClick callback
 * as a CallBackData plus an ActionClick, so the adapter decides what happens. When data is null
 * nothing is set, and a recycled row keeps its previous content. Unselected rows report target id
 * and type for sending, while selected rows get an empty listener.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.util.DateKUtils

class ItemHolderFrgShareFromOutSideRecent(v : View) : CoreAdapter.CoreViewHolder(v){

    @SuppressLint("SetTextI18n")
    fun onBindRecent(
        data: Rooms?,
        onClick: (v: View, d: CallBackData, a: ActionClick) -> Unit
    ) {
        itemView.run {
            data?.run {

                // The avatar is built from this whole Rooms entry and the value
                // getAvatarGroupImage returns for the target's avatar; the same view is looked up
                // again below to attach the profile tap.
                findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareFromOutSideAvatar)?.loadGroupImage(this, this.getAvatarGroupImage(target?.avatar), SizeDetailGroupImage.Chat.size)
                findViewById<AppCompatTextView>(R.id.tvFrgShareFromOutSideName)?.text = target?.name

                // A null priority falls back to the current time in milliseconds, so the label
                // always gets a value.
                findViewById<AppCompatTextView>(R.id.tvFrgShareFromOutSideTime)?.text = DateKUtils.convertChatTime(priority ?: System.currentTimeMillis())

                findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareFromOutSideAvatar)?.setOnClickListener {
                    // value1 carries targetId as it is, which may be null.
                    val callBackData = CallBackData(value1 = data.targetId)
                    onClick(itemView, callBackData, ActionClick.ACTION_MY_PROFILE_OPEN_OTHER)
                }

                // The empty listener replaces any send listener left from an earlier bind of this
                // recycled row, so tapping an already selected row reports nothing.
                if(this.is_selected){

                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshInnerSize(resources.getDimension(R.dimen.large_padding))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_check))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.setOnClickListener { }
                }else {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshInnerSize(resources.getDimension(R.dimen.default_height_button_haft_v2))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round_near_me))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.refreshImageBackground(ContextCompat.getDrawable(context, R.drawable.img_ellipse))


                    // share send message
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareFromOutSide)?.setOnClickListener {

                        // Receivers read this list by position: index 0 is the target id, or an
                        // empty string when null, and index 1 is targetType as text, which a
                        // string template turns into "null" if it is null.
                        val callBackData = CallBackData(data = mutableListOf(
                            "${data.targetId ?: ""}", "${data.targetType}"
                        ))
                        onClick(itemView, callBackData, ActionClick.ACTION_SHARE_SEND_MESSAGE)
                    }
                }
            }
        }
    }
}
