/*
 * Binds one pending follow-request row by showing the user's avatar and name. It turns the confirm
 * and cancel controls into accept or reject callbacks that carry the user's uuid. Each view is
 * found with a safe call, so a layout without one of these ids skips that part without failing.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.my_profile_notification.custom.CustomButtonNoti
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemFollowingViewHolder(view: View) : BaseFollowingViewHolder(view) {
    override fun bindFollowingData(user: UserPost, listener: (View, CallBackData, ActionClick) -> Unit) {
        with(itemView) {
            // A null avatar is passed as an empty string, and getRawStringImage builds the image
            // source from it.
            findViewById<CircleImageView>(R.id.civFollowersAvatar)?.loadAvatarThumb(user.getRawStringImage(user.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvFollowers)?.text = user.name
            findViewById<CustomButtonNoti>(R.id.btnConfirm)?.setListener {
                listener.invoke(
                    this, CallBackData(user.uuid), ActionClick.ACTION_MY_PROFILE_ACCEPT_USER
                )
            }

            findViewById<CustomIconChat>(R.id.icCancel)?.setOnClickListener {
                // Here `this` is the itemView receiver of with, not the cancel icon, so the
                // listener gets the whole row view.
                listener.invoke(
                    this, CallBackData(user.uuid), ActionClick.ACTION_MY_PROFILE_REJECT_USER
                )
            }
        }
    }
}
