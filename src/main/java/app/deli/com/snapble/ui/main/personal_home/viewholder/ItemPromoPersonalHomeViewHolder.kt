/*
 * Binds one promotion card on the personal home feed: it fills the child promo view and cover
 * image, starts a muted video when the promotion has one, and sends clicks to the adapter's
 * callback with an ActionClick code. Binding stores the callback and position, so onVideoCompleted
 * can later ask for the next video for this same row. Clicks on the card, avatar and user name
 * each release the inherited player helper first. They then choose post detail, owner profile or
 * promotion detail based on objectType. The playing and paused callbacks hide and show the cover
 * image.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildPromo
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView
import com.skydoves.transformationlayout.TransformationLayout

class ItemPromoPersonalHomeViewHolder(view: View) :
    CoreAdapter.CoreToroPlayerViewHolder(view) {

    /**
     * Kept from the last bind so onVideoCompleted, which receives no callback argument, can still
     * report back. It stays null until bindPromoData runs.
     */
    private var listener: ((view: View, callBackData: CallBackData, request: ActionClick) -> Unit)? =
        null
    private var lastUuid = ""
    /**
     * Position from the most recent bind, sent along with REQUEST_NEXT_VIDEO when playback
     * completes.
     */
    private var lastPosition = 0
    fun bindPromoData(
        data: PersonalHomeData,
        onItemClick: (view: View, callBackData: CallBackData, request: ActionClick) -> Unit,
        pos: Int
    ) {
        val view = itemView
        listener = onItemClick
        lastUuid = data.uuid ?: ""
        lastPosition = pos

        // A recycled holder may still hold the previous item's player helper, so it is released
        // before a new uri is assigned. The ?. call does nothing when there is no helper.
        helper?.release()

        view.findViewById<CustomItemChildPromo>(R.id.customPromoPersonalHome)?.getUserData(data, onItemClick)
        // The card, avatar and name listeners capture pos and data at bind time. Each re-bind
        // replaces them, so a click always reports the item bound last.
        view.setOnClickListener {
            processOpenDetail(this, onItemClick, view, pos, data)
        }
        view.findViewById<CustomShimmerImage>(R.id.imvChildPromoAvatar)?.setOnClickListener {
            processOpenAvatar(this, onItemClick, pos, data)
        }
        view.findViewById<AppCompatTextView>(R.id.tvChildPromoUser)?.setOnClickListener {
            processOpenAvatar(this, onItemClick, pos, data)
        }
        // With a promotion, the cover image is set and the uri comes from a non-blank video. A
        // null or blank video clears the uri. With no promotion, the image is reset with null and
        // the uri is cleared, so a reused holder does not keep the previous item's image or video.
        data.attachmentData?.promotion?.let { promo ->
            view.findViewById<CustomShimmerImage>(R.id.imvPromoImage)?.changeTypeImage(
                promo.image,
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                null
            )
            val currentVideo = promo.video
            if (!currentVideo.isNullOrBlank()) {
                // The video is muted and play is requested straight from bind, not on a click.
                uri = Uri.parse(currentVideo)
                isMute = true
                play()
            } else uri = null
        } ?: run {
            view.findViewById<CustomShimmerImage>(R.id.imvPromoImage)?.changeTypeImage(null, TypeCustomShimmerImage.TypeRoundImageShape.shape, null)
            uri = null
        }
        // The first lambda shows the share icon and the second hides it. checkPostShareSocial
        // decides from data which one runs.
        checkPostShareSocial(data, {
            view.findViewById<AppCompatImageView>(R.id.imgPostShare).toVisible()
        }, {
            view.findViewById<AppCompatImageView>(R.id.imgPostShare).toGone()
        })
    }

    /**
     * For objectType equal to the POST value, this passes the TransformationLayout together with
     * position and data as REQUEST_ITEM_PERSONAL_POST_DETAIL. Any other type sends only the uuid
     * and position as ACTION_OPEN_PROMOTION_DETAIL.
     */
    private fun processOpenDetail(
        viewHolder: ItemPromoPersonalHomeViewHolder,
        onItemClick: (view: View, callBackData: CallBackData, request: ActionClick) -> Unit,
        view: View,
        position: Int,
        data: PersonalHomeData
    ) {
        viewHolder.helper?.release()
        if (data.objectType == ConstantsValue.ShareType.POST.value) {
            onItemClick.invoke(
                viewHolder.itemView,
                CallBackData(
                    view = view.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                    position = position,
                    data = data
                ),
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
            )
        } else {
            onItemClick.invoke(
                viewHolder.itemView,
                CallBackData(value1 = data.uuid, position = position),
                ActionClick.ACTION_OPEN_PROMOTION_DETAIL
            )
        }
    }

    /**
     * For a POST, this sends only the owner's uuid, with no position, as
     * DETAIL_OPEN_PROFILE_OTHER. Any other type falls back to the same promotion-detail request as
     * a card click.
     */
    private fun processOpenAvatar(
        viewHolder: ItemPromoPersonalHomeViewHolder,
        onItemClick: (view: View, callBackData: CallBackData, request: ActionClick) -> Unit,
        position: Int,
        data: PersonalHomeData
    ) {
        viewHolder.helper?.release()
        if (data.objectType == ConstantsValue.ShareType.POST.value) {
            onItemClick.invoke(
                viewHolder.itemView,
                CallBackData(value1 = data.owner?.uuid),
                ActionClick.DETAIL_OPEN_PROFILE_OTHER
            )
        } else {
            onItemClick.invoke(
                viewHolder.itemView,
                CallBackData(value1 = data.uuid, position = position),
                ActionClick.ACTION_OPEN_PROMOTION_DETAIL
            )
        }
    }


    /**
     * The cover image is hidden while the video plays, and onVideoPause shows it again.
     */
    override fun onVideoPlaying() {
        Log.d("VIDEO_HOME", "ItemPromoPersonalHomeViewHolder playingVideoState isPlaying= ${isPlaying}")
        itemView.findViewById<CustomShimmerImage>(R.id.imvPromoImage)?.toGone()
    }

    override fun onVideoPause() {
        Log.d(
            "VIDEO_HOME",
            "ItemPromoPersonalHomeViewHolder playingNoneVideoState isPlaying= ${isPlaying}"
        )
        itemView.findViewById<CustomShimmerImage>(R.id.imvPromoImage)?.toVisible()
    }

    override fun getPlayerView(): View {
        return itemView.findViewById<PlayerView>(R.id.imvPromoVideo) as View
    }

    /**
     * Asks the adapter for the next video using the last bound position. If no bind has happened
     * yet, listener is null and nothing is sent.
     */
    override fun onVideoCompleted() {
        Log.d("VIDEO_HOME", "ItemPromoPersonalHomeViewHolder $lastPosition")
        listener?.invoke(itemView, CallBackData(position = lastPosition),
            ActionClick.REQUEST_NEXT_VIDEO)
    }
}
