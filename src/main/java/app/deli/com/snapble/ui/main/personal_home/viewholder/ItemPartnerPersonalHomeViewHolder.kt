/*
 * Binds a partner card in the personal home that can play a muted partner video. bindPartnerData
 * fills the partner and owner views, sets up the click targets and, when the partner has a video,
 * sets uri and calls play(). It also saves the listener and position for later. The base player
 * holder then calls onVideoPlaying, onVideoPause and onVideoCompleted. The first two show or hide
 * the banner image; completion sends REQUEST_NEXT_VIDEO through the saved listener and position.
 * Every navigation path calls helper?.release() first, so playback is let go before the listener
 * acts.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView
import com.skydoves.transformationlayout.TransformationLayout

import kotlin.text.isNullOrBlank

class ItemPartnerPersonalHomeViewHolder(view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {
    /**
     * Uuid of the item last bound, or empty when the data has no uuid. It is only written in the
     * code shown.
     */
    private var lastUuid: String = ""
    /**
     * Position and callback saved by bindPartnerData and read by onVideoCompleted. Before the
     * first bind, listener is null, so a completion sends nothing.
     */
    private var lastPosition: Int = 0
    private var listener: ((view: View, item: CallBackData, actionId: ActionClick) -> Unit)? = null

    /**
     * Shows the banner image again when playback pauses, undoing onVideoPlaying.
     */
    override fun onVideoPause() {
        Log.d("VIDEO_HOME", "ItemPartnerPersonalHomeViewHolder playingNoneVideoState isPlaying= ${isPlaying()}")
        with(itemView) {
            findViewById<CustomShimmerImage>(R.id.imvPartnerImage)?.toVisible()
        }
    }

    /**
     * Hides the banner image while the video is playing.
     */
    override fun onVideoPlaying() {
        Log.d("VIDEO_HOME", "ItemPartnerPersonalHomeViewHolder playingVideoState isPlaying= ${isPlaying()}")
        with(itemView) {
            findViewById<CustomShimmerImage>(R.id.imvPartnerImage)?.toGone()
        }
    }

    /**
     * Sends only the saved position, so the receiver must work out the next video from that index.
     */
    override fun onVideoCompleted() {
        Log.d("VIDEO_HOME", "ItemPartnerPersonalHomeViewHolder lastPosition= $lastPosition")
        listener?.invoke(
            itemView,
            CallBackData(
                position = lastPosition
            ),
            ActionClick.REQUEST_NEXT_VIDEO
        )
    }

    /**
     * The layout must contain imvPartnerVideo: if the lookup returns null, the cast to View
     * throws.
     */
    override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.imvPartnerVideo) as View

    fun bindPartnerData(
        data: PersonalHomeData,
        onItemClick: (view: View, item: CallBackData, actionId: ActionClick) -> Unit, pos: Int
    ) {
        with(itemView) {
            listener = onItemClick
            this@ItemPartnerPersonalHomeViewHolder.lastPosition = pos
            lastUuid = data.uuid ?: ""
            // Drops any player helper left from an earlier binding of this recycled holder before
            // the new item is set up.
            helper?.release()

            // A tap anywhere on the card goes through openDetail. That method picks post detail or
            // partner screen by objectType.
            setOnClickListener { openDetail(this, pos, data, onItemClick) }

            // First pass over the partner: avatar, banner and merchant name. The name can be
            // overwritten by the owner block below.
            data.attachmentData?.partner?.let { itemPartner ->
                findViewById<CustomShimmerImage>(R.id.imvAvatarPartner)?.loadAvatarThumb(itemPartner.image)
                findViewById<CustomShimmerImage>(R.id.imvPartnerImage)?.loadImage(itemPartner.banner)
                findViewById<AppCompatTextView>(R.id.tvNameMerchant)?.text = itemPartner.name
            }

            // For a POST item, the owner's avatar (size Value96) and name fill the child group,
            // and both open the owner's profile. For any other objectType, tvNameMerchant is set
            // to the owner's name instead of the partner name set above, and the group is hidden.
            data.owner?.let { itemOwner ->
                if (data.objectType == ConstantsValue.ShareType.POST.value) {
                    findViewById<CustomShimmerImage>(R.id.imvChildPartnerAvatar)?.loadImage(
                        itemOwner.getRawStringImage(itemOwner.avatar ?: ""),
                        TypeImageSize.Value96.size
                    )
                    // This lookup has no ?. unlike its neighbours, so the layout must contain
                    // tvChildPartnerUser.
                    findViewById<AppCompatTextView>(R.id.tvChildPartnerUser).text = itemOwner.name
                    findViewById<Group>(R.id.groupPostPartnerHome)?.toVisible()

                    findViewById<CustomShimmerImage>(R.id.imvChildPartnerAvatar)?.setOnClickListener {
                        openAvatar(this, pos, data, onItemClick)
                    }

                    findViewById<AppCompatTextView>(R.id.tvChildPartnerUser)?.setOnClickListener {
                        openAvatar(this, pos, data, onItemClick)
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.tvNameMerchant)?.text = itemOwner.name
                    findViewById<Group>(R.id.groupPostPartnerHome)?.toGone()
                }
            }

            // Second pass over the partner reloads both images, then decides playback. A non-blank
            // video URL, for example, becomes uri and starts muted play. A null or "" video sets
            // uri to null, so no earlier item's video stays attached.
            data.attachmentData?.partner?.let { itemPartner ->
                findViewById<CustomShimmerImage>(R.id.imvAvatarPartner)?.loadAvatarThumb(itemPartner.image)
                findViewById<CustomShimmerImage>(R.id.imvPartnerImage)?.loadImage(itemPartner.banner)
                // Release again before assigning the new uri, so play() starts from a fresh
                // helper.
                helper?.release()
                if (!itemPartner.video.isNullOrBlank()) {
                    uri = Uri.parse(itemPartner.video)
                    isMute = true
                    play()
                }else{
                    uri =null
                }
            }

            // checkPostShareSocial gets one lambda that shows the share icon and one that hides
            // it; it runs one of them based on data.
            checkPostShareSocial(data, {
                findViewById<AppCompatImageView>(R.id.imgPostShare)?.toVisible()
            }, {
                findViewById<AppCompatImageView>(R.id.imgPostShare)?.toGone()
            })
        }
    }

    /**
     * Handles taps on the owner avatar or name. It releases the player first. For a POST item it
     * opens the owner's profile with only the owner uuid. Otherwise it sends the same
     * ACTION_OPEN_PARTNER payload as openDetail.
     */
    private fun openAvatar(
        container: View,
        position: Int,
        data: PersonalHomeData,
        iListener: (view: View, item: CallBackData, actionId: ActionClick) -> Unit
    ) {
        helper?.release()
        if (data.objectType == ConstantsValue.ShareType.POST.value) {
            iListener.invoke(
                itemView,
                CallBackData(value1 = data.owner?.uuid),
                ActionClick.DETAIL_OPEN_PROFILE_OTHER
            )

        } else {
            iListener.invoke(
                itemView,
                CallBackData(
                    position = position,
                    value1 = data.uuid,
                    view = container.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                ),
                ActionClick.ACTION_OPEN_PARTNER
            )
        }

    }

    /**
     * Handles a tap on the card. It releases the player first. For a POST item it requests post
     * detail with the position, the TransformationLayout found under container, and the full data.
     * Otherwise it opens the partner with the item uuid.
     */
    private fun openDetail(
        container: View,
        position: Int,
        data: PersonalHomeData,
        iListener: (view: View, item: CallBackData, actionId: ActionClick) -> Unit
    ) {
        helper?.release()
        if (data.objectType == ConstantsValue.ShareType.POST.value) {
            iListener.invoke(
                itemView,
                CallBackData(
                    position = position,
                    view = container.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                    dataPersonalHome = data
                ),
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
            )

        } else {
            iListener.invoke(
                itemView,
                CallBackData(
                    position = position,
                    value1 = data.uuid,
                    view = container.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                ),
                ActionClick.ACTION_OPEN_PARTNER
            )
        }

    }

}
