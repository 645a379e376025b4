/*
 * Fills one notification row from a NotificationData and wires its taps to a single listener. The
 * message is shown as HTML, or replaced by a string template for some types. The age is derived
 * from the notification time. The avatar, the read-state text colour and an icon are set, and the
 * icon comes from the react icon or from the notification type. Accept and cancel controls appear
 * only for follow requests. Each tap target calls the same listener with an ActionClick code and a
 * CallBackData carrying the notification or its id, so the receiver tells taps apart only by that
 * code.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view_holder

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.NotificationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomButtonChild
import app.deli.com.snapble.ui.main.explore_event_detail.custom.StateButtonChild
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.ConstantsValue.NotificationType
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A view holder for notification rows that overrides only the bind step of
 * BaseProfileNotificationViewHolder.
 */
class ItemYourPlanetViewHolder(view: View) : BaseProfileNotificationViewHolder(view) {

    override fun bindPlanetData(
        data: NotificationData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        with(itemView) {
            val htmlData = data.message
            // A null or blank message is assigned as is. Any other message is parsed in legacy
            // HTML mode so its tags appear as styled text. Some types below overwrite this text
            // again.
            findViewById<AppCompatTextView>(R.id.tvPlanetDesc)?.text =
                if (htmlData.isNullOrBlank()) htmlData else Html.fromHtml(
                    htmlData,
                    Html.FROM_HTML_MODE_LEGACY
                )
            // data.time is multiplied by 1000 before the current millisecond clock is subtracted,
            // so a past time gives a negative value. For example, a time 60 seconds ago gives
            // -60000. A time of zero or less gives 0L.
            val timeCreated =
                if (data.time > 0) (data.time * 1000).minus(System.currentTimeMillis()) else 0L
            findViewById<AppCompatTextView>(R.id.tvTimeNoti)?.text =
                CommonUtils.calculateFormattedTime(context, timeCreated)
            // With a null image nothing is loaded, so the avatar keeps whatever this view last
            // displayed.
            data.image?.let { findViewById<CircleImageView>(R.id.civYourPlanet).loadAvatarThumb(it) }

            // Follow requests show the accept and cancel buttons
            if (data.type == NotificationType.PLANET_WANT_TO_FOLLOW_YOU.type) {
                showHasFollow(true)
            } else {
                showHasFollow(false)
            }

            // An is_read of 0 uses cl42 and 1 uses cl43. Any other value leaves the colour set by
            // the previous bind of this view.
            when (data.is_read) {
                0 -> findViewById<AppCompatTextView>(R.id.tvPlanetDesc)?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cl42
                    )
                )
                1 -> findViewById<AppCompatTextView>(R.id.tvPlanetDesc)?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cl43
                    )
                )
                else -> {
                }
            }

            // A non-blank react icon always wins over the type-based icon. Types not listed below
            // hide the icon.
            findViewById<CustomIconChat>(R.id.icPlanet)?.toVisible()
            if (data.target?.react_icon.isNullOrBlank()) {
                when (data.type) {
                    NotificationType.PLANET_POST.type -> {
                        findViewById<CustomIconChat>(R.id.icPlanet)?.changeTypeIcon(TypeIconChat.IcHeartBound.typeId)
                    }
                    NotificationType.PLANET_EVENT.type -> {
                        findViewById<CustomIconChat>(R.id.icPlanet)?.changeTypeIcon(TypeIconChat.IcEventBound.typeId)
                    }
                    // Types 4, 10, 11 and 14 are matched by literal numbers rather than
                    // NotificationType entries.
                    4 -> {
                        findViewById<CustomIconChat>(R.id.icPlanet)?.changeTypeIcon(TypeIconChat.IcShareBound.typeId)
                        // When a message exists it replaces every "xxx" in the string resource,
                        // and the result overrides the HTML text set above. A null message keeps
                        // that HTML text.
                        data.message?.let {
                            findViewById<AppCompatTextView>(R.id.tvPlanetDesc)?.text = resources
                                .getString(R.string.lb_text_someone_shared_your_post)
                                .replace(
                                    oldValue = "xxx",
                                    newValue = it,
                                    ignoreCase = false
                                )
                        }
                    }
                    // Both type 10 and type 11 get the chat icon and keep the message text
                    // unchanged.
                    10, 11 -> {
                        findViewById<CustomIconChat>(R.id.icPlanet)?.changeTypeIcon(TypeIconChat.IcChatBound.typeId)
                    }
                    NotificationType.PLANET_HAS_FOLLOWED_YOU.type -> {
                        findViewById<CustomIconChat>(R.id.icPlanet)?.changeTypeIcon(TypeIconChat.IcHasFollowBound.typeId)
                        data.message?.let {
                            findViewById<AppCompatTextView>(R.id.tvPlanetDesc)?.text = resources
                                .getString(R.string.lb_text_someone_has_follow_you)
                                .replace(
                                    oldValue = "xxx",
                                    newValue = it,
                                    ignoreCase = false
                                )
                        }
                    }
                    NotificationType.PLANET_WANT_TO_FOLLOW_YOU.type -> {
                        findViewById<CustomIconChat>(R.id.icPlanet)?.changeTypeIcon(TypeIconChat.IcWantToFollow.typeId)
                        data.message?.let {
                            // A non-blank message is rendered as HTML here as well. A blank one
                            // falls back to the request template, with "xxx" replaced by that
                            // blank message.
                            findViewById<AppCompatTextView>(R.id.tvPlanetDesc)?.text =
                                if (!it.isBlank()) Html.fromHtml(
                                    it,
                                    Html.FROM_HTML_MODE_LEGACY
                                ) else resources.getString(R.string.lb_text_someone_request_follow_you)
                                    .replace(
                                        oldValue = "xxx",
                                        newValue = it,
                                        ignoreCase = false
                                    )
                        }
                    }
                    14 -> {
                        findViewById<CustomIconChat>(R.id.icPlanet)?.changeTypeIcon(TypeIconChat.IcPromoBound.typeId)
                    }
                    else -> findViewById<CustomIconChat>(R.id.icPlanet)?.toGone()
                }
            } else {
                // The non-blank react icon is handed to loadImage, and no type-based text
                // substitution runs on this path.
                findViewById<CustomIconChat>(R.id.icPlanet)?.loadImage(data.target?.react_icon)
            }

            // The accept button is restyled with its label on every bind. Whether it shows depends
            // on showHasFollow above.
            findViewById<CustomButtonChild>(R.id.btnAccept)?.apply {
                changeStateButton(
                    StateButtonChild.CIRCLE,
                    resources.getString(R.string.lb_title_list_accept_follow)
                )
                setOnClickListener {
                    // Inside apply, this is the accept button, so the button itself is passed as
                    // the clicked view.
                    listener.invoke(
                        this,
                        CallBackData(sharingData = data),
                        ActionClick.ACTION_MY_PROFILE_ACCEPT_USER
                    )
                }
            }

            findViewById<CustomIconChat>(R.id.icCancel)?.setOnClickListener {
                // The lambda has no receiver of its own, so this is the row view from
                // with(itemView), not the cancel icon.
                listener.invoke(
                    this,
                    CallBackData(sharingData = data),
                    ActionClick.ACTION_MY_PROFILE_REJECT_USER
                )
            }

            // A tap on the image container sends the same action and payload as a tap on the whole
            // row below. The payload includes the transformation layout view.
            findViewById<ConstraintLayout>(R.id.clImageContainer)?.setOnClickListener {
                listener.invoke(
                    this,
                    CallBackData(
                        sharingData = data,
                        view = findViewById<TransformationLayout>(R.id.itemPostTransformationLayout)
                    ),
                    ActionClick.REQUEST_ACTION_NOTIFICATION_YOUR_PLANET
                )
            }

            // The menu view is passed as the clicked view, and the payload carries only
            // notification_id in value1, without the notification itself.
            findViewById<CustomMenuOptionView>(R.id.clSettingContainer)?.setOnClickListener {
                listener.invoke(
                    findViewById<CustomMenuOptionView>(R.id.clSettingContainer),
                    CallBackData(value1 = data.notification_id),
                    ActionClick.ACTION_POP_UP_MENU_NOTI
                )
            }

            // The row click is set on every bind, replacing the listener from any earlier data
            // shown in this reused view.
            this.setOnClickListener {
                listener.invoke(
                    this,
                    CallBackData(
                        sharingData = data,
                        view = findViewById<TransformationLayout>(R.id.itemPostTransformationLayout)
                    ),
                    ActionClick.REQUEST_ACTION_NOTIFICATION_YOUR_PLANET
                )
            }
        }
    }

    /**
     * The cancel icon and the accept button are always shown or hidden together. Every bind calls
     * this, so a reused view never keeps buttons from a follow request it showed before.
     */
    private fun showHasFollow(isFollowed: Boolean) {
        if (isFollowed) {
            itemView.findViewById<CustomIconChat>(R.id.icCancel)?.toVisible()
            itemView.findViewById<CustomButtonChild>(R.id.btnAccept)?.toVisible()
        } else {
            itemView.findViewById<CustomIconChat>(R.id.icCancel)?.toGone()
            itemView.findViewById<CustomButtonChild>(R.id.btnAccept)?.toGone()
        }
    }
}
