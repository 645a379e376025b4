/*
 * Fills one share-list row from a Conversation and reports taps back to the caller through a
 * single onClick callback. The recipient (to) supplies the avatar, name and ids, createdAt is
 * shown as chat time, and the conversation's isSelected flag decides how the share button looks.
 * Tapping the share button sets that flag on the data object itself, so the selected state
 * survives a later rebind of the same item.
 */
package app.deli.com.snapble.ui.main.frg_share.view_holder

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

class ItemHolderFrgShareRecentNormal(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * onClick receives the row view, a CallBackData payload and an ActionClick naming the action
     * taken. When data is null nothing is written, so the views keep whatever an earlier bind left
     * in them.
     */
    fun onBindRecent(data: Conversation?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        with(itemView) {
            data?.apply {
                findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareAvatar)?.loadSingleImage(to?.avatar, SizeDetailGroupImage.Chat.size)
                findViewById<AppCompatTextView>(R.id.tvFrgShareName)?.text = to?.name
                // Timestamps of up to 10 digits are in seconds and get converted to milliseconds
                findViewById<AppCompatTextView>(R.id.tvFrgShareTime)?.text = createdAt.toString().let { timeStamp ->
                    if (timeStamp.length > 10) DateKUtils.convertChatTime(this.createdAt) else DateKUtils.convertChatTime(this.createdAt * 1000)
                }
                // Only single-mode conversations open a profile from the avatar. A tap sends
                // value1 = to.userId and value2 = the type as text.
                if (this.type == ConstantsValue.ChatMode.SINGLE.mode) {
                    findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareAvatar)?.setOnClickListener {
                        onClick(itemView, CallBackData(value1 = to?.userId, value2 = type.toString()), ActionClick.ACTION_MY_PROFILE_OPEN_OTHER)
                    }
                } else {
                    // Clearing is needed because setOnClickListener replaces rather than adds, so
                    // a view last bound to a single chat would otherwise still open that chat's
                    // profile.
                    findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareAvatar)?.setOnClickListener(null)
                }
                // Selected rows show the full check icon at large_padding size. They also get an
                // empty listener, which replaces any earlier send listener so that a second tap
                // sends nothing.
                if (isSelected) {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshInnerSize(resources.getDimension(R.dimen.large_padding))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_check))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.setOnClickListener { }
                } else {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshInnerSize(resources.getDimension(R.dimen.default_height_button_haft_v2))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round_near_me))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageBackground(ContextCompat.getDrawable(context, R.drawable.img_ellipse))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.setOnClickListener {
                        // The data is marked selected before the click is reported, so any rebind
                        // takes the branch above and keeps showing the check.
                        isSelected = true
                        findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshInnerSize(resources.getDimension(R.dimen.large_padding))
                        findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_check_50))
                        // The list always has four entries, in the order jid, type, name, avatar,
                        // with any null recipient field sent as "".
                        val listItem = mutableListOf(
                            this.to?.jid ?: "",
                            this.type.toString(),
                            this.to?.name ?: "",
                            this.to?.avatar ?: ""
                        )
                        onClick(itemView, CallBackData(list = listItem), ActionClick.ACTION_SHARE_SEND_MESSAGE)
                    }
                }
            }
        }
    }
}
