/*
 * Binds a post's promotion attachment into a list row and routes every tap to the shared listener,
 * tagged with an ActionClick and the relevant id. When the post is flagged with is_warning == 1,
 * only the warning overlay and its two reveal handlers are set up, and the promotion content is
 * not bound in that pass. Otherwise it fills the partner header, the image or video area, the
 * title, the validity text and the location. It then resets the inherited player state (helper,
 * uri, isMute) and calls play. The overridden playback callbacks swap the still image over the
 * player, and getPlayerView hands the player view to the base class.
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

class ItemDetailPromotionPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {
    /**
     * Returns without touching any view when attachmentData or its promotion is null, so the row
     * keeps whatever it last showed.
     */
    override fun bindingPromotion(
        data: PersonalHomeData,
        isExpand: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            data.attachmentData?.let { atm ->
                val promotion = atm.promotion ?: return@apply
                // Only the exact value 1 shows the overlay; 0 or any other value binds the full
                // promotion content.
                if (data.is_warning == 1) {
                    findViewById<View>(R.id.warningPost)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvViewWarningPost)?.setOnClickListener {
                        // The text and the icon share one handler, so either tap reveals the post
                        // the same way.
                        requestViewWarningPost(data, itemView, listener)
                    }

                    findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                        requestViewWarningPost(data, itemView, listener)
                    }
                } else {
                    findViewById<View>(R.id.warningPost)?.toGone()

                    // With a null partner the avatar, name, type label and their open-partner taps
                    // are left unbound.
                    promotion.partner?.let { partner ->
                        findViewById<CustomShimmerImage>(R.id.csiAvatarPromotion)?.loadAvatarThumb(
                            partner.image
                        )
                        findViewById<AppCompatTextView>(R.id.tvNamePromotion)?.text =
                            partner.name
                        findViewById<AppCompatTextView>(R.id.tvTypePost)?.text =
                            resources.getText(R.string.lb_title_chat_attachment_promotion)

                        // Avatar and name both report ACTION_OPEN_PARTNER with the partner id.
                        findViewById<CustomShimmerImage>(R.id.csiAvatarPromotion)?.setOnClickListener {
                            listener.invoke(
                                itemView,
                                CallBackData(partner.id),
                                ActionClick.ACTION_OPEN_PARTNER
                            )
                        }

                        findViewById<AppCompatTextView>(R.id.tvNamePromotion)?.setOnClickListener {
                            listener.invoke(
                                itemView,
                                CallBackData(partner.id),
                                ActionClick.ACTION_OPEN_PARTNER
                            )
                        }
                    }

                    // True only when image is non-null and getRawStringImage returns a non-blank
                    // string. For example, a non-null image whose raw string is "   " gives false,
                    // so the player is shown instead of the image.
                    val isImage = promotion.image?.let { urlImage ->
                        val raw = promotion.getRawStringImage(urlImage) ?: return@let false
                        if (raw.isBlank()) {
                            return@let false
                        }
                        true
                    } ?: false

                    if (isImage) {
                        findViewById<CustomShimmerImage>(R.id.csiImagePromotion)?.toVisible()
                        // The image is drawn with the round shape, using the _12sdp dimension as
                        // the radius argument.
                        findViewById<CustomShimmerImage>(R.id.csiImagePromotion)?.changeTypeImage(
                            promotion.image,
                            TypeCustomShimmerImage.TypeRoundImageShape.shape,
                            resources.getDimension(R.dimen._12sdp)
                        )

                        val pvVideoPromotion = findViewById<PlayerView>(R.id.pvVideoPromotion)
                        pvVideoPromotion.toGone()
                    } else {
                        findViewById<CustomShimmerImage>(R.id.csiImagePromotion)?.toGone()

                        val pvVideoPromotion = findViewById<PlayerView>(R.id.pvVideoPromotion)
                        pvVideoPromotion.toVisible()
                    }

                    findViewById<AppCompatTextView>(R.id.tvTitlePromotion)?.text =
                        promotion.name

                    // The status text comes from CustomNumberFormat.getValidTimeStatusStr using
                    // valid_from and valid_to.
                    findViewById<AppCompatTextView>(R.id.tvTypeCalendarPromotion)?.let { tvDateTimeStartEnd ->
                        tvDateTimeStartEnd.text =
                            CustomNumberFormat.getValidTimeStatusStr(
                                context,
                                promotion.valid_from,
                                promotion.valid_to
                            )
                    }

                    // A null or blank address falls back to the online-promotion label.
                    findViewById<AppCompatTextView>(R.id.tvTypeLocationPromotion)?.text =
                        if (promotion.address.isNullOrBlank()) resources.getString(
                            R.string.lb_online_promotion
                        ) else promotion.address

                    // Title, image, player, date and location all report
                    // ACTION_OPEN_PROMOTION_DETAIL with the promotion uuid.
                    findViewById<AppCompatTextView>(R.id.tvTitlePromotion)?.setOnClickListener {
                        listener.invoke(
                            itemView,
                            CallBackData(promotion.uuid),
                            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                        )
                    }

                    findViewById<CustomShimmerImage>(R.id.csiImagePromotion)?.setOnClickListener {
                        listener.invoke(
                            itemView,
                            CallBackData(promotion.uuid),
                            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                        )
                    }

                    findViewById<PlayerView>(R.id.pvVideoPromotion)?.setOnClickListener {
                        listener.invoke(
                            itemView,
                            CallBackData(promotion.uuid),
                            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                        )
                    }

                    findViewById<AppCompatTextView>(R.id.tvTypeCalendarPromotion)
                        ?.setOnClickListener {
                            listener.invoke(
                                itemView,
                                CallBackData(promotion.uuid),
                                ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                            )
                        }

                    findViewById<AppCompatTextView>(R.id.tvTypeLocationPromotion)
                        ?.setOnClickListener {
                            listener.invoke(
                                itemView,
                                CallBackData(promotion.uuid),
                                ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                            )
                        }

                    // The previous helper is released before uri is replaced. A blank video sets
                    // uri to null without calling play; any other value is parsed and played
                    // muted.
                    helper?.release()
                    if (promotion.video.isNullOrBlank()) {
                        uri = null
                    } else {
                        uri = Uri.parse(promotion.video)
                        isMute = true
                        play()
                    }
                }
            }
        }
    }

    /**
     * Clears the warning flag on the data object, so the next bind of the same item with
     * is_warning 0 goes straight to the content. The overlay is hidden at once, and the listener
     * receives the warning text view even when the icon was tapped.
     */
    private fun requestViewWarningPost(
        data: PersonalHomeData,
        view: View,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        data.is_warning = 0
        view.findViewById<View>(R.id.warningPost)?.toGone()
        listener.invoke(
            view.findViewById<AppCompatTextView>(R.id.tvViewWarningPost),
            CallBackData(data.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }

    override fun onVideoPause() {
        // Logs the current isPlaying state under the VIDEO_HOME tag.
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingNoneVideoState isPlaying= ${isPlaying()}")
        // When paused, the still image is shown over the player.
        itemView.findViewById<CustomShimmerImage>(R.id.csiImagePromotion)?.toVisible()
    }

    override fun onVideoPlaying() {
        Log.d("VIDEO_HOME", "ItemEventPersonalHomeViewHolder playingVideoState isPlaying= ${isPlaying()}")
        // Invisible rather than gone keeps the image's layout space while the video plays over it.
        itemView.findViewById<CustomShimmerImage>(R.id.csiImagePromotion)?.toInvisible()
    }

    /**
     * Completion leaves the views as they are.
     */
    override fun onVideoCompleted() {
    }

    /**
     * Hands the base class the promotion's PlayerView.
     */
    override fun getPlayerView(): View {
        return itemView.findViewById(R.id.pvVideoPromotion)
    }
}
