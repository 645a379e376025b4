/*
 * Binds one recent conversation into a share-list row: the target's avatar, name and time, an
 * avatar tap that asks to open the target's profile, and a send icon driven by the room's
 * is_selected flag. Tapping the unselected icon marks the room selected, shows a check and reports
 * a share-send action with the target's id and type. The flag lives on the bound Rooms object, so
 * binding that object again shows it selected. A null data argument leaves the row as it was.
 */
package app.deli.com.snapble.ui.main.frg_share.view_holder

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

class ItemHolderFrgShareRecent(v: View) : CoreAdapter.CoreViewHolder(v) {


    fun onBindRecent(
            data: Rooms?,
            onClick: (v: View, data: CallBackData, action: ActionClick) -> Unit
    ) {
        with(itemView) {
            data?.apply {
                // The avatar loads only when a target is present, and the target itself is passed
                // to loadGroupImage.
                target?.apply {
                    findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareAvatar)?.loadGroupImage(
                        this,
                        getAvatarGroupImage(avatar),
                        SizeDetailGroupImage.Chat.size
                    )
                }

                findViewById<AppCompatTextView>(R.id.tvFrgShareName)?.text = target?.name
                // A room without priority falls back to the current time in milliseconds.
                findViewById<AppCompatTextView>(R.id.tvFrgShareTime)?.text =
                    DateKUtils.convertChatTime(priority ?: System.currentTimeMillis())

                // value1 carries targetId as is, and value2 carries targetType through toString().
                findViewById<CustomDetailGroupChat>(R.id.imgItemFrgShareAvatar)?.setOnClickListener {
                    onClick(
                        this@with,
                        CallBackData(value1 = targetId, value2 = targetType.toString()),
                        ActionClick.ACTION_MY_PROFILE_OPEN_OTHER
                    )
                }
                if (is_selected) {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshInnerSize(
                        context.resources.getDimension(
                            R.dimen.large_padding
                        )
                    )
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_circle_check
                        )
                    )
                    // The empty listener replaces any listener from an earlier bind of this view,
                    // so tapping a selected room's icon reports nothing.
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.setOnClickListener { }

                } else {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshInnerSize(
                        context.resources.getDimension(
                            R.dimen.default_height_button_haft_v2
                        )
                    )
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_round_near_me
                        )
                    )
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.img_ellipse

                        )
                    )
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.setOnClickListener {
                        // The flag is set on the data object, so later binds of this room take the
                        // selected branch. This listener stays in place until the next bind.
                        is_selected = true
                        findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshInnerSize(
                            context.resources.getDimension(
                                R.dimen.large_padding
                            )
                        )
                        findViewById<ViewIconTouch>(R.id.imgItemFrgShare)?.refreshImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_circle_check_50
                            )
                        )
                        // The payload is a two-item list: targetId, or an empty string when it is
                        // null, then targetType through toString(). For example, a null id and
                        // type 2 give ["", "2"].
                        onClick(
                            this@with,
                            CallBackData(list = mutableListOf("${targetId ?: ""}", targetType.toString())),
                            ActionClick.ACTION_SHARE_SEND_MESSAGE
                        )
                    }
                }
            }
        }
    }
}
