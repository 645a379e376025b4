/*
 * Binds an event-type post in the detail slide view. It shows either a warning overlay that hides
 * the content, or the partner header, event title, time range, location, and an image or a muted
 * video. Taps on the partner avatar or name report ACTION_OPEN_PARTNER with the partner id. Taps
 * on the event's body views report ACTION_OPEN_INFO_EVENT with the event uuid. The base class's
 * playback callbacks show or hide the image over the video, and clearing a warning resets
 * is_warning on the data item so the next bind shows the content.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.google.android.exoplayer2.ui.PlayerView

class ItemDetailEventPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {

    /**
     * Nothing is changed when the post has no event attachment, so the views keep whatever they
     * already held.
     */
    override fun bindingEvent(
        data: PersonalHomeData,
        isExpand: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            data.attachmentData?.event?.let { event ->
                if (data.is_warning == 1) {
                    findViewById<View>(R.id.warningPost)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvViewWarningPost)?.setOnClickListener {
                        requestViewWarningPost(data, this, listener)
                    }
                    findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                        requestViewWarningPost(data, this, listener)
                    }
                } else {
                    findViewById<View>(R.id.warningPost)?.toGone()
                    // The partner header, including its click handlers, is skipped entirely when
                    // partner is null.
                    event.partner?.let { partner ->
                        findViewById<CustomShimmerImage>(R.id.csiAvatarEvent)?.loadAvatarThumb(partner.image)
                        findViewById<AppCompatTextView>(R.id.tvNameEvent)?.text = partner.name
                        findViewById<AppCompatTextView>(R.id.tvTypePost)?.text = resources.getText(R.string.lb_title_chat_attachment_event)
                        findViewById<CustomShimmerImage>(R.id.csiAvatarEvent)?.setOnClickListener {
                            listener.invoke(this, CallBackData(partner.id), ActionClick.ACTION_OPEN_PARTNER)
                        }
                        findViewById<AppCompatTextView>(R.id.tvNameEvent)?.setOnClickListener {
                            listener.invoke(this, CallBackData(partner.id), ActionClick.ACTION_OPEN_PARTNER)
                        }
                    }

                    // The image is used only when event.image is non-null and its raw string is
                    // not blank. For example, an image whose raw form is blank takes the else
                    // branch, and the video view is shown instead.
                    if (event.image?.let { event.getRawStringImage(it).isNullOrBlank().not() } == true) {
                        findViewById<CustomShimmerImage>(R.id.csiImageEvent)?.toVisible()
                        findViewById<CustomShimmerImage>(R.id.csiImageEvent)?.changeTypeImage(
                            event.getRawStringImage(event.image ?: ""),
                            TypeCustomShimmerImage.TypeRoundImageShape.shape,
                            resources.getDimension(R.dimen._12sdp)
                        )
                        findViewById<PlayerView>(R.id.pvVideoEvent).toGone()
                    } else {
                        findViewById<CustomShimmerImage>(R.id.csiImageEvent)?.toGone()
                        findViewById<PlayerView>(R.id.pvVideoEvent).toVisible()
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitleEvent)?.text = event.title
                    findViewById<AppCompatTextView>(R.id.tvTypeCalendarEvent)?.text =
                        CustomNumberFormat.getValidTimeStatusStr(
                            context,
                            event.valid_from,
                            event.valid_to
                        )
                    // A null or blank address is shown as the online-event label.
                    findViewById<AppCompatTextView>(R.id.tvTypeLocationEvent)?.text =
                        if (event.address.isNullOrBlank()) resources.getString(R.string.lb_online_event) else event.address


                    findViewById<AppCompatTextView>(R.id.tvTitleEvent)?.setOnClickListener {
                        listener.invoke(this, CallBackData(event.uuid), ActionClick.ACTION_OPEN_INFO_EVENT)
                    }


                    // Every body view opens the same event info with event.uuid, so tapping the
                    // image, video, time or location acts like tapping the title.
                    findViewById<PlayerView>(R.id.pvVideoEvent)?.setOnClickListener {
                        listener.invoke(this, CallBackData(event.uuid), ActionClick.ACTION_OPEN_INFO_EVENT)
                    }
                    findViewById<CustomShimmerImage>(R.id.csiImageEvent)?.setOnClickListener {
                        listener.invoke(this, CallBackData(event.uuid), ActionClick.ACTION_OPEN_INFO_EVENT)
                    }
                    findViewById<AppCompatTextView>(R.id.tvTypeCalendarEvent)?.setOnClickListener {
                        listener.invoke(this, CallBackData(event.uuid), ActionClick.ACTION_OPEN_INFO_EVENT)
                    }
                    findViewById<AppCompatTextView>(R.id.tvTypeLocationEvent)?.setOnClickListener {
                        listener.invoke(this, CallBackData(event.uuid), ActionClick.ACTION_OPEN_INFO_EVENT)
                    }
                    // The inherited helper is released on every content bind before uri is
                    // reassigned. With a blank or null video, uri becomes null and play() is not
                    // called.
                    helper?.release()
                    if (event.video.isNullOrBlank().not()) {
                        uri = Uri.parse(event.video)
                        // The video always starts muted.
                        isMute = true
                        play()
                    } else {
                        uri = null
                    }
                }
            }
        }
    }

    /**
     * Clears the warning on the data item itself, so a later bind of the same item takes the
     * content branch. It then hides the overlay and reports REQUEST_VIEW_WARNING_POST with the
     * post uuid. The view passed is always tvViewWarningPost, even when the warning icon was the
     * one tapped, and this method does not fill the event views itself.
     */
    private fun requestViewWarningPost(
        data: PersonalHomeData,
        itemView: View,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        data.is_warning = 0
        itemView.findViewById<View>(R.id.warningPost)?.toGone()
        listener.invoke(
            itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost),
            CallBackData(data.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }
    override fun onVideoCompleted() {}

    /**
     * The still image is shown while the video is paused and hidden while it plays.
     */
    override fun onVideoPause() {
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingNoneVideoState isPlaying= $isPlaying")
        itemView.findViewById<CustomShimmerImage>(R.id.csiImageEvent)?.toVisible()
    }

    override fun onVideoPlaying() {
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingVideoState isPlaying= $isPlaying")
        itemView.findViewById<CustomShimmerImage>(R.id.csiImageEvent)?.toInvisible()
    }

    /**
     * Gives the base class the event's video view as the player view.
     */
    override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.pvVideoEvent)
}
