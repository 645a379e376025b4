/*
 * Binds one suggested-user row: the avatar and name come from SuggestionFriendChildData, and the
 * follow button's look and tap action depend on the follow state. Every tap, on the button or on
 * the avatar, goes to the listener with the user's uuid in CallBackData.value1 and an ActionClick
 * saying what was asked; no request is sent from here. Each bind sets new click listeners, which
 * replace the ones from an earlier item when the row is recycled.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.SuggestionFriendChildData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomButtonChild
import app.deli.com.snapble.ui.main.my_profile_notification.custom.StateButtonFollow
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemFriendRequestViewHolder(view: View) : BaseFriendRequestViewHolder(view) {

    private val clShoppingtangle: String =
        "https://picsum.photos/id/1004/1024/512"

    @SuppressLint("CheckResult")
    override fun bindFriendRequestData(
        data: SuggestionFriendChildData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        val view = itemView
        // Each lookup uses ?. so a layout without this id is skipped instead of throwing.
        view.findViewById<CircleImageView>(R.id.avtFriendRequest)?.apply {
            loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))
        }
        view.findViewById<TextView>(R.id.tvNameFriendRequest)?.apply {
            text = data.name
        }


        when {
            (data.followed == 1) -> {
                // Branch order decides the state: followed == 1 wins even when sent_request is
                // set. Otherwise a null sent_request means Follow and any other value means
                // Requested. For example, followed = 0 with sent_request = null shows Follow, and
                // a tap sends ACTION_FOLLOW_USER.
                view.findViewById<CustomButtonChild>(R.id.btnFollow)?.apply {
                    refreshStateFollow(StateButtonFollow.Following.state)
                }
                view.findViewById<CustomButtonChild>(R.id.btnFollow)?.apply {
                    setOnClickListener {
                        listener(
                            view,
                            CallBackData(
                                value1 = data.uuid
                            ),
                            ActionClick.ACTION_UNFOLLOW_USER
                        )
                    }
                }
            }
            (data.sent_request == null) -> {
                view.findViewById<CustomButtonChild>(R.id.btnFollow)?.apply {
                    refreshStateFollow(StateButtonFollow.Follow.state)
                }

                view.findViewById<CustomButtonChild>(R.id.btnFollow)?.apply {
                    setOnClickListener {
                        // The button switches to Requested at once, before the listener runs. The
                        // data is not changed, so binding the same unchanged item again shows
                        // Follow.
                        view.findViewById<CustomButtonChild>(R.id.btnFollow)?.apply {
                            refreshStateFollow(StateButtonFollow.Requested.state)
                        }
                        listener(
                            view,
                            CallBackData(
                                value1 = data.uuid
                            ),
                            ActionClick.ACTION_FOLLOW_USER
                        )
                    }
                }
            }
            else -> {
                view.findViewById<CustomButtonChild>(R.id.btnFollow)?.apply {
                    refreshStateFollow(StateButtonFollow.Requested.state)
                }
                view.findViewById<CustomButtonChild>(R.id.btnFollow)?.apply {
                    // In the Requested state a tap sends ACTION_CANCEL_REQUEST_FOLLOW, but the
                    // button keeps the Requested look here.
                    setOnClickListener {
                        listener(
                            view,
                            CallBackData(
                                value1 = data.uuid
                            ),
                            ActionClick.ACTION_CANCEL_REQUEST_FOLLOW
                        )
                    }
                }
            }
        }



        // A tap on the avatar reports DETAIL_OPEN_PROFILE_OTHER with the same uuid as the button.
        view.findViewById<CircleImageView>(R.id.avtFriendRequest)?.apply {
            setOnClickListener {
                listener(
                    view,
                    CallBackData(
                        value1 = data.uuid
                    ),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
        }
    }

}
