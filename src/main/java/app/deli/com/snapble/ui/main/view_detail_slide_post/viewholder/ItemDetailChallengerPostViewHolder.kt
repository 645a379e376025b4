/*
 * Binds a challenge post in the detail slide feed. When the post has a challenge attachment, it
 * either shows a warning cover or fills the partner, image-or-video, title, time and location
 * views. Their taps are routed to the shared listener as ActionClick events. Video state comes
 * from the base holder (helper, uri, isMute, play, isPlaying): each bind releases the previous
 * helper, then sets a new uri and starts playback, or clears the uri. The pause and playing
 * callbacks then show or hide the still image around the player.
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

/**
 * Views are looked up with findViewById on every bind and callback, and no references are cached.
 * Every lookup uses a safe call, so an id missing from the inflated layout is skipped instead of
 * failing.
 */
class ItemDetailChallengerPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {

    /**
     * Nothing is bound unless both attachmentData and its challenge are non-null. Since holders
     * are recycled, any view not touched here keeps whatever a previous item put in it.
     */
    override fun bindingChallenger(
        data: PersonalHomeData,
        isExpand: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        val viewItem = this.itemView
        data.attachmentData?.let { attachmentData ->
            attachmentData.challenge?.let { attachmentDataChallenge ->
                if (data.is_warning == 1) {
                    viewItem.findViewById<View>(R.id.warningPost)?.toVisible()
                    // The text and the warning icon run the same reveal, so either tap hides the
                    // cover and reports the request.
                    viewItem.findViewById<AppCompatTextView>(R.id.tvViewWarningPost)
                        ?.setOnClickListener {
                            requestViewWarningPost(data, viewItem, listener)
                        }
                    viewItem.findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                        requestViewWarningPost(data, viewItem, listener)
                    }
                } else {
                    viewItem.findViewById<View>(R.id.warningPost)?.toGone()

                    // Partner is optional. When it is null, the avatar, name and type label are
                    // left as they were.
                    attachmentDataChallenge.partner?.let { partner ->
                        viewItem.findViewById<CustomShimmerImage>(R.id.csiAvatarChallenge)
                            ?.loadAvatarThumb(partner.image)
                        viewItem.findViewById<AppCompatTextView>(R.id.tvNameChallenge)?.text =
                            partner.name
                        viewItem.findViewById<AppCompatTextView>(R.id.tvTypePost)?.text =
                            viewItem.resources.getText(R.string.lb_title_chat_attachment_challenge)

                        // Both the avatar and the name emit ACTION_OPEN_PARTNER carrying
                        // partner.id.
                        viewItem.findViewById<CustomShimmerImage>(R.id.csiAvatarChallenge)
                            ?.setOnClickListener {
                                listener(
                                    viewItem,
                                    CallBackData(value1 = partner.id),
                                    ActionClick.ACTION_OPEN_PARTNER
                                )
                            }
                        viewItem.findViewById<AppCompatTextView>(R.id.tvNameChallenge)
                            ?.setOnClickListener {
                                listener(
                                    viewItem,
                                    CallBackData(value1 = partner.id),
                                    ActionClick.ACTION_OPEN_PARTNER
                                )
                            }
                    }

                    val url = attachmentDataChallenge.image
                    // Show the image when it resolves to a non-blank path, otherwise fall back to the video
                    if (url != null && attachmentDataChallenge.getRawStringImage(url)?.isNotBlank() == true) {
                        viewItem.findViewById<CustomShimmerImage>(R.id.csiImageChallenge)?.toVisible()
                        viewItem.findViewById<CustomShimmerImage>(R.id.csiImageChallenge)
                            ?.changeTypeImage(
                                attachmentDataChallenge.image,
                                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                                viewItem.resources.getDimension(R.dimen._12sdp)
                            )
                        viewItem.findViewById<PlayerView>(R.id.pvVideoChallenge)?.toGone()
                    } else {
                        viewItem.findViewById<CustomShimmerImage>(R.id.csiImageChallenge)
                            ?.toGone()
                        viewItem.findViewById<PlayerView>(R.id.pvVideoChallenge)?.toVisible()
                    }
                    // This runs whichever branch was taken, so the image view holds the challenge
                    // image even while gone. The visibility set above decides what the user sees
                    // until onVideoPause or onVideoPlaying changes it.
                    viewItem.findViewById<CustomShimmerImage>(R.id.csiImageChallenge)
                        ?.changeTypeImage(
                            attachmentDataChallenge.image,
                            TypeCustomShimmerImage.TypeRoundImageShape.shape,
                            viewItem.resources.getDimension(R.dimen._12sdp)
                        )


                    viewItem.findViewById<AppCompatTextView>(R.id.tvTitleChallenge)?.text =
                        attachmentDataChallenge.name
                    // The label text comes from CustomNumberFormat, using start_time and end_time.
                    viewItem.findViewById<AppCompatTextView>(R.id.tvTypeCalendarChallenge)?.text =
                        CustomNumberFormat.getValidTimeStatusStr(
                            viewItem.context,
                            attachmentDataChallenge.start_time,
                            attachmentDataChallenge.end_time
                        )
                    // A null or blank address falls back to the online-challenge label string.
                    viewItem.findViewById<AppCompatTextView>(R.id.tvTypeLocationChallenge)?.text =
                        if (!(attachmentDataChallenge.address.isNullOrBlank())) attachmentDataChallenge.address else viewItem.resources.getString(R.string.lb_online_challenge)

                    // The title, image, player, calendar and location views all emit
                    // ACTION_OPEN_CHALLENGE_DETAIL with the challenge uuid, so any of them opens
                    // the same detail.
                    viewItem.findViewById<AppCompatTextView>(R.id.tvTitleChallenge)
                        ?.setOnClickListener {
                            listener(
                                viewItem,
                                CallBackData(value1 = attachmentDataChallenge.uuid),
                                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                            )
                        }

                    viewItem.findViewById<CustomShimmerImage>(R.id.csiImageChallenge)
                        ?.setOnClickListener {
                            listener(
                                viewItem,
                                CallBackData(value1 = attachmentDataChallenge.uuid),
                                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                            )
                        }

                    viewItem.findViewById<PlayerView>(R.id.pvVideoChallenge)?.setOnClickListener {
                        listener(
                            viewItem,
                            CallBackData(value1 = attachmentDataChallenge.uuid),
                            ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                        )
                    }
                    viewItem.findViewById<AppCompatTextView>(R.id.tvTypeCalendarChallenge)
                        ?.setOnClickListener {
                            listener(
                                viewItem,
                                CallBackData(value1 = attachmentDataChallenge.uuid),
                                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                            )
                        }
                    viewItem.findViewById<AppCompatTextView>(R.id.tvTypeLocationChallenge)
                        ?.setOnClickListener {
                            listener(
                                viewItem,
                                CallBackData(value1 = attachmentDataChallenge.uuid),
                                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
                            )
                        }
                    // Releasing the helper left from an earlier bind comes before the new uri is
                    // set, so a recycled holder does not carry over the previous item's player.
                    helper?.release()

                    // A non-blank video is parsed and played muted. Otherwise uri is set to null
                    // so a stale video from a recycled item is not reused.
                    if (!attachmentDataChallenge.video.isNullOrBlank()) {
                        uri = Uri.parse(attachmentDataChallenge.video)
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
     * Sets is_warning to 0 on the shared data object itself, so a later rebind of the same item
     * skips the cover. The listener always receives tvViewWarningPost as its view, even when the
     * icon was the one tapped.
     */
    private fun requestViewWarningPost(
        data: PersonalHomeData,
        it: View,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        data.is_warning = 0
        it.findViewById<View>(R.id.warningPost)?.toGone()
        listener(
            it.findViewById<AppCompatTextView>(R.id.tvViewWarningPost),
            CallBackData(value1 = data.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }


    /**
     * While the video is paused, the still image is made visible again.
     */
    override fun onVideoPause() {
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingNoneVideoState isPlaying= $isPlaying")
        itemView.findViewById<CustomShimmerImage>(R.id.csiImageChallenge)?.toVisible()
    }

    /**
     * Playback hides the still image with toInvisible rather than toGone, so it keeps its layout
     * space.
     */
    override fun onVideoPlaying() {
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingVideoState isPlaying= $isPlaying")
        itemView.findViewById<CustomShimmerImage>(R.id.csiImageChallenge)?.toInvisible()
    }

    /**
     * The base holder receives pvVideoChallenge as the surface to attach playback to.
     */
    override fun getPlayerView(): View {
            return itemView.findViewById<PlayerView>(R.id.pvVideoChallenge) as View
        }

    /**
     * Completion needs no action here, so the image stays in whatever state the last pause or
     * playing callback left it.
     */
    override fun onVideoCompleted() {

    }

}
