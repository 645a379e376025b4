/*
 * Binds one user row in the follow list: avatar, name, a follow-state button and an icon that
 * shows whether the user follows back. The button's label, colour and click action come from the
 * user's follow and block fields. Every click goes to the single listener lambda with an
 * ActionClick and a CallBackData holding the user's uuid. Button visibility is decided in three
 * passes, and each later pass can override the earlier ones: the follow-state branch, then the
 * following_me branch, then the current-user check. All views are looked up with safe calls, so a
 * view missing from the layout is skipped rather than crashing.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import de.hdodenhof.circleimageview.CircleImageView

class ItemListFollowingViewHolder(view: View) : BasePopUpViewHolder(view) {

    override fun bindFollowingData(
        data: UserPost, listener: (View, CallBackData, ActionClick) -> Unit,
    ) {
        val itemView = this.itemView

        itemView.findViewById<CircleImageView>(R.id.avtFollowing)?.loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))
        itemView.findViewById<AppCompatTextView>(R.id.tvFollowingName)?.text = data.name
        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.text =
            itemView.resources.getText(R.string.lb_text_follow)
        // The button is reset to a visible Follow label before any branching, so every branch
        // below starts from the same state.
        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.toVisible()

        // Only the exact value 1 counts as already following; any other value falls to the else
        // branch.
        if (data.followed == 1) {

            itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.text =
                itemView.resources.getText(R.string.lb_text_following)

            itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.cl43
                )
            )

            itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.setOnClickListener {
                listener.invoke(
                    itemView,
                    CallBackData(data.uuid, 3),
                    ActionClick.ACTION_UNFOLLOW_USER
                )
            }

        } else {

                // A non-null sent_request means a request is pending, so the button shows
                // Requested and a tap cancels it instead of following.
                if (data.sent_request == null) {


                    // Only 0 shows the Follow button; any other value hides it and removes its
                    // click listener, so the hidden button carries no action.
                    if(data.isBlockedTheir == 0){

                        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.text =
                            itemView.resources.getText(R.string.lb_text_follow)

                        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cl50
                            )
                        )

                        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.setOnClickListener {
                            listener.invoke(
                                itemView,
                                CallBackData(data.uuid, 3),
                                ActionClick.ACTION_FOLLOW_USER
                            )
                        }

                    }else{
                        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.toGone()
                        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.setOnClickListener(null)
                    }



                } else {

                    itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.text =
                        itemView.resources.getText(R.string.lb_text_requested)

                    itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.cl43
                        )
                    )

                    itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.setOnClickListener {
                        listener.invoke(
                            itemView,
                            CallBackData(data.uuid, 3),
                            ActionClick.ACTION_CANCEL_REQUEST_FOLLOW
                        )
                    }

                }

            }


            // This pass runs after the follow-state branch and can change the button's visibility
            // again.
            if (data.following_me == 0) {

                itemView.findViewById<CustomIconChat>(R.id.icFollowing)?.toGone()

            }else {

                itemView.findViewById<CustomIconChat>(R.id.icFollowing)?.toVisible()

                itemView.findViewById<CustomIconChat>(R.id.icFollowing)?.changeTypeIcon(
                    TypeIconChat.IcFollower.typeId
                )


                // With no follow_request, visibility follows isBlockedMe and overrides the earlier
                // hide. For example, isBlockedTheir=1, following_me=1 and isBlockedMe=0 hide the
                // button first and then show it again here, with its click listener still null.
                if (data.follow_request == null) {

                    if(data.isBlockedMe == 1){
                        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.toGone()
                    }else{
                        itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.toVisible()
                    }


                }else{

                    // The request icon replaces the follower icon that was set just above.
                    itemView.findViewById<CustomIconChat>(R.id.icFollowing)?.changeTypeIcon(
                        TypeIconChat.IcRequestFollow.typeId
                    )

                    itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.toVisible()

                }

            }


        // This check comes last, so the user's own row never shows the button, whatever the
        // earlier passes set.
        if(data.uuid == AppConstants.currentUserUUID){
            itemView.findViewById<AppCompatTextView>(R.id.tvFollowing)?.toGone()
        }

        // Taps on the avatar area and on the whole row both send the same open-profile action.
        itemView.findViewById<ConstraintLayout>(R.id.clAvatar)?.setOnClickListener {
            listener.invoke(itemView, CallBackData(value1 = data.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
        }

        itemView.setOnClickListener {
            listener.invoke(itemView, CallBackData(value1 = data.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
        }

    }

}
