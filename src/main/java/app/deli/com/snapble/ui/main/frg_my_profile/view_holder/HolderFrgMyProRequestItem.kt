/*
 * Binds one pending follow-request row, showing the avatar and name. Three tap targets send the
 * same user through the callback with different actions, so the screen decides whether to open the
 * profile, accept or reject.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class HolderFrgMyProRequestItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindRequestUser(user: UserPost, onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
        with(itemView) {
            // A null avatar is passed on as an empty string rather than null.
            findViewById<CircleImageView>(R.id.imgFrgMyProResAvatar)
                .loadAvatarThumb(user.getRawStringImage(user.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvMyProResName).text = user.name
            setOnClickListener {
                onClick(this, CallBackData(data = user), ActionClick.ACTION_MY_PROFILE_OPEN_OTHER)
            }
            // Taps on this button and on the icon below are handled by those views, so they do not
            // also fire the row's open-profile listener.
            findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProEdit).setOnClickListener {
                onClick(this, CallBackData(data = user), ActionClick.ACTION_MY_PROFILE_ACCEPT_USER)
            }
            findViewById<ImageView>(R.id.imgMyProResFol).setOnClickListener {
                onClick(this, CallBackData(data = user), ActionClick.ACTION_MY_PROFILE_REJECT_USER)
            }
        }
    }
}
