/*
 * Binds one row of a reaction list inside a pop-up. It fills an avatar, a heart icon and a name
 * label from fixed values, then wires three click targets to the shared listener. Tapping the
 * container or the row asks to open another user's profile, and tapping the remove label asks to
 * remove the reaction.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemListReactViewHolder(view: View) : BasePopUpViewHolder(view) {
    private val urlRectangle = "https://picsum.photos/id/1004/1024/512"

    override fun bindReactData(
        data: UserPost,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            findViewById<CircleImageView>(R.id.avtReact)?.loadAvatarThumb(urlRectangle)
            findViewById<CustomIconChat>(R.id.icReact)?.changeTypeIcon(TypeIconChat.IcHeart.typeId)
            findViewById<AppCompatTextView>(R.id.tvReactName)?.text = resources.getString(R.string.lb_text_name_test)

            // Inside itemView.run, this is the row view. Both profile clicks therefore hand the
            // listener itemView rather than the tapped child, together with an empty CallBackData.
            findViewById<ConstraintLayout>(R.id.clReactContainer)?.setOnClickListener {
                listener(this, CallBackData(), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
            }

            setOnClickListener {
                listener(this, CallBackData(), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
            }

            findViewById<AppCompatTextView>(R.id.tvRemove)?.setOnClickListener {
                listener(this, CallBackData(), ActionClick.REQUEST_REMOVE_REACT)
            }
        }
    }
}
