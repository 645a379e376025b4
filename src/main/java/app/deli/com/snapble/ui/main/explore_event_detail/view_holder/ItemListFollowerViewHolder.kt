/*
 * Binds one follower row of a pop-up list from a UserPost: avatar, name, a follow-state label, a
 * follower icon and a remove button. bindFollowerData sets the views in a fixed order. Later steps
 * override the label's visibility: first the follow-state branch, then the following_me block,
 * then the current-user check. Each click goes to the supplied listener as the user's uuid plus an
 * ActionClick, so the caller decides what happens. Every lookup is null-safe, so a layout without
 * a given id just skips that step.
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
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomButtonChild
import app.deli.com.snapble.ui.main.explore_event_detail.custom.StateButtonChild
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import de.hdodenhof.circleimageview.CircleImageView

class ItemListFollowerViewHolder(view: View) : BasePopUpViewHolder(view) {

    private val urlRectangle = "https://picsum.photos/id/1004/1024/512"

    /**
     * isShow only decides whether the remove button is visible. Inside with(itemView), this means
     * itemView, so every callback gets the whole row as its view, not the child that was clicked.
     */
    override fun bindFollowerData(
        data: UserPost, isShow: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) = with(itemView) {

        // A null avatar becomes an empty string before it reaches getRawStringImage.
        findViewById<CircleImageView>(R.id.avtFollower)?.loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))

        findViewById<AppCompatTextView>(R.id.tvFollowerName)?.text = data.name

        if (isShow) {
            findViewById<CustomButtonChild>(R.id.btnRemove)?.toVisible()
        } else {
            findViewById<CustomButtonChild>(R.id.btnRemove)?.toGone()
        }

        // The label is made visible first because a recycled holder may still have it hidden from
        // an earlier bind. Of the branches below, only the blocked case hides it again.
        findViewById<AppCompatTextView>(R.id.tvFollower)?.toVisible()
        // The checks run in order, so followed == 1 wins over a pending request. For example,
        // followed = 1 with sent_request set still shows the following text and the unfollow
        // action.
        if (data.followed == 1) {
            findViewById<AppCompatTextView>(R.id.tvFollower)?.text = resources.getText(R.string.lb_text_following)
            findViewById<AppCompatTextView>(R.id.tvFollower)?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
            findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                // All three follow-state actions send the uuid with 4, while the remove and
                // profile callbacks send only the uuid.
                listener.invoke(
                    this,
                    CallBackData(
                        data.uuid,
                        4
                    ),
                    ActionClick.ACTION_UNFOLLOW_USER
                )
            }
        } else if (data.sent_request != null) {
            findViewById<AppCompatTextView>(R.id.tvFollower)?.text = resources.getText(R.string.lb_text_requested)
            findViewById<AppCompatTextView>(R.id.tvFollower)?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
            findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                listener.invoke(
                    this,
                    CallBackData(
                        data.uuid,
                        4
                    ),
                    ActionClick.ACTION_CANCEL_REQUEST_FOLLOW
                )
            }
        } else {
            // With no follow and no sent request, the follow label appears only when
            // isBlockedTheir is 0. Any other value hides it.
            if (data.isBlockedTheir == 0) {
                findViewById<AppCompatTextView>(R.id.tvFollower)?.text = resources.getText(R.string.lb_text_follow)
                findViewById<AppCompatTextView>(R.id.tvFollower)?.setTextColor(ContextCompat.getColor(context, R.color.cl50))
                findViewById<AppCompatTextView>(R.id.tvFollower)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(
                            data.uuid,
                            4
                        ),
                        ActionClick.ACTION_FOLLOW_USER
                    )
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvFollower)?.toGone()
            }
        }

        // A following_me of 0 hides the icon. Any other value shows it as the follower icon, which
        // may be switched just below.
        if (data.following_me == 0) {
            findViewById<CustomIconChat>(R.id.icFollow)?.toGone()
        } else {
            findViewById<CustomIconChat>(R.id.icFollow)?.toVisible()
            findViewById<CustomIconChat>(R.id.icFollow)?.changeTypeIcon(TypeIconChat.IcFollower.typeId)
            // With no incoming follow request, isBlockedMe == 1 hides the button, and so does the
            // case where the text branch hid it for isBlockedTheir. A pending request always shows
            // it and switches the icon.
            if (data.follow_request == null) {
                if (data.isBlockedMe == 1 || (data.followed != 1 && data.sent_request == null && data.isBlockedTheir != 0)) {
                    findViewById<AppCompatTextView>(R.id.tvFollower)?.toGone()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFollower)?.toVisible()
                }
            } else {
                findViewById<CustomIconChat>(R.id.icFollow)?.changeTypeIcon(TypeIconChat.IcRequestFollow.typeId)
                findViewById<AppCompatTextView>(R.id.tvFollower)?.toVisible()
            }
        }

        // This runs after every other visibility choice, so the current user's own row never shows
        // the follow label, whatever the flags say.
        if (data.uuid == AppConstants.currentUserUUID) {
            findViewById<AppCompatTextView>(R.id.tvFollower)?.toGone()
        }

        // The remove button gets its state, text and click action on every bind, even when isShow
        // has hidden it.
        findViewById<CustomButtonChild>(R.id.btnRemove)?.let {
            it.changeStateButton(StateButtonChild.REMOVE, it.resources.getString(R.string.lb_text_remove_noti))
            it.setOnClickListener {
                listener.invoke(
                    this,
                    CallBackData(
                        data.uuid
                    ),
                    ActionClick.ACTION_REMOVE_FOLLOWER
                )
            }
        }

        // A click on the avatar area and a click on the rest of the row send the same profile-open
        // action.
        findViewById<ConstraintLayout>(R.id.clAvatar)?.setOnClickListener {
            listener.invoke(
                this,
                CallBackData(
                    data.uuid
                ),
                ActionClick.DETAIL_OPEN_PROFILE_OTHER
            )
        }

        // This listener is set on itemView itself, so it catches clicks on parts of the row that
        // have no listener of their own.
        setOnClickListener {
            listener.invoke(
                this,
                CallBackData(
                    data.uuid
                ),
                ActionClick.DETAIL_OPEN_PROFILE_OTHER
            )
        }


    }

}
