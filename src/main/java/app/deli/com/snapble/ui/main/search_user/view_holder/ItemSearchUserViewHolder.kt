/*
 * Binds one suggested user to a row: avatar, name, follower count and a follow button. The
 * button's label, color and click action depend on the user's follow state. refreshTypeFollow
 * draws that state, and each click is reported through the listener with the user's uuid and an
 * ActionClick. All network work is left to the caller.
 */
package app.deli.com.snapble.ui.main.search_user.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.my_profile_notification.custom.StateButtonFollow
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserData
import app.deli.com.snapble.util.loadAvatarThumb

import de.hdodenhof.circleimageview.CircleImageView

class ItemSearchUserViewHolder(view: View) : BaseSearchUserViewHolder(view) {


    private val rvContainetangle = "https://picsum.photos/id/1004/1024/512"


    /**
     * Every bind sets the button label and replaces its click listener, so a recycled row never
     * keeps the previous user's state or uuid.
     */
    override fun bindSearchUserData(data: SuggestUserData, listener: (view: View, data: CallBackData?, action: ActionClick) -> Unit) {
        itemView.run {

            // followed == 1 takes priority over sent_request. Any other value, including null,
            // falls through to the request check.
            if (data.followed != null && data.followed == 1) {
                refreshTypeFollow(StateButtonFollow.Following.state)
                findViewById<AppCompatTextView>(R.id.tvFollow)?.setOnClickListener {
                    listener(itemView, CallBackData(value1 = data.uuid), ActionClick.ACTION_UNFOLLOW_USER)
                }
            } else {
                // A null sent_request means no pending request. Any non-null value shows
                // Requested.
                if (data.sent_request == null) {
                    refreshTypeFollow(StateButtonFollow.Follow.state)
                    findViewById<AppCompatTextView>(R.id.tvFollow)?.setOnClickListener {
                        // The label changes at tap time, before the listener runs.
                        // data.sent_request is not changed, so rebinding the same object shows
                        // Follow again.
                        refreshTypeFollow(StateButtonFollow.Requested.state)
                        listener(itemView, CallBackData(value1 = data.uuid), ActionClick.ACTION_FOLLOW_USER)
                    }
                } else {
                    refreshTypeFollow(StateButtonFollow.Requested.state)
                    findViewById<AppCompatTextView>(R.id.tvFollow)?.setOnClickListener {
                        listener(itemView, CallBackData(value1 = data.uuid), ActionClick.ACTION_CANCEL_REQUEST_FOLLOW)
                    }

                }
            }


            findViewById<CircleImageView>(R.id.avtUser)?.loadAvatarThumb(data.getRawStringImage(data.avatar
                    ?: ""))
            findViewById<AppCompatTextView>(R.id.tvFriendRequest)?.text = data.name
            // The text is the formatted num_followed, then one space, then a localized label.
            findViewById<AppCompatTextView>(R.id.tvNumFollow)?.text = "${data.formatLargeNumb(data.num_followed)} ${resources.getString(R.string.lb_title_numb_follower_suggestion)}"
            itemView.setOnClickListener {
                listener(itemView, CallBackData(value1 = data.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
            }
        }

    }

    /**
     * Maps a StateButtonFollow code to the label and color of tvFollow. A code that matches none
     * of the three states leaves the button unchanged.
     */
    private fun refreshTypeFollow(type: Int) {
        when (type) {
            StateButtonFollow.Follow.state -> {
                itemView?.findViewById<AppCompatTextView>(R.id.tvFollow)?.text = itemView.resources.getText(R.string.lb_text_follow)
                itemView?.findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl50))
            }
            StateButtonFollow.Requested.state -> {
                itemView?.findViewById<AppCompatTextView>(R.id.tvFollow)?.text = itemView.resources.getText(R.string.lb_text_requested)
                itemView?.findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl42))
            }
            StateButtonFollow.Following.state -> {
                itemView?.findViewById<AppCompatTextView>(R.id.tvFollow)?.text = itemView.resources.getText(R.string.lb_text_following)
                itemView?.findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl43))
            }
        }
    }


}
