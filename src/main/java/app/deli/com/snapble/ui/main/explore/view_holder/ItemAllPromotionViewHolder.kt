/*
 * Binds a promotion entry of the explore list. CustomItemExplore fills the card from the data, and
 * two touch areas toggle sound and play/pause on the inherited video helper. bindPromotionData
 * releases the old playback, wires the click handlers and syncs the mute and play icons, then
 * starts the video when a URL is present. The on-video callbacks swap the player view and the
 * still image by playback state. A finished video asks the adapter for the next one, passing this
 * holder's position.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.net.Uri
import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.explore.custom.CustomItemExplore
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.google.android.exoplayer2.ui.PlayerView

class ItemAllPromotionViewHolder(view: View) : BaseListAllViewHolder(view) {
    /**
     * Position of the latest bind, sent back in onVideoCompleted to say which item finished.
     */
    private var currentPosition = 0
    /**
     * Listener of the latest bind, used by onVideoCompleted outside any bind; null until the first
     * bind.
     */
    private var localListener: ((View, CallBackData, ActionClick) -> Unit)? = null

    override fun getPlayerView(): View {
        return itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)
    }

    override fun pauseVideo() {
        helper?.pause()
    }

    override fun resumeVideo() {
        if (helper?.isPlaying == false) {
            helper?.play()
        }
    }

    override fun bindPromotionData(
        data: ExploreBannerData,
        listener: (View, CallBackData, ActionClick) -> Unit,
        position: Int,
        isSpecial: Boolean
    ) {
        currentPosition = position
        localListener = listener
        itemView.apply {
            // Stops the previous item's playback before this recycled holder takes new data.
            helper?.release()
            findViewById<CustomItemExplore>(R.id.csPromotionExplore)?.setPromotionData(data, listener)

            // A tap on the card opens the promotion detail; it is reported with the whole item
            // view, not the tapped card.
            findViewById<CustomItemExplore>(R.id.csPromotionExplore)?.setOnClickListener {
                listener.invoke(
                    itemView,
                    CallBackData(value1 = data.uuid),
                    ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                )
            }

            // Syncs both icons before any tap; with no helper yet, the play icon is drawn as
            // playing.
            findViewById<CustomItemExplore>(R.id.csPromotionExplore)?.statusMuteVideo(isMute)
            findViewById<CustomItemExplore>(R.id.csPromotionExplore)?.statusPlayingVideo(helper?.isPlaying ?: true)

            findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.setOnClickListener {
                // Toggles the shared isMute flag and sets the helper volume to match: muted is 0f,
                // unmuted is 1f.
                if (isMute) {
                    isMute = false
                    this@ItemAllPromotionViewHolder.helper?.setVolume(1f)
                } else {
                    isMute = true
                    this@ItemAllPromotionViewHolder.helper?.setVolume(0f)
                }
                findViewById<CustomItemExplore>(R.id.csPromotionExplore)?.statusMuteVideo(isMute)
            }

            findViewById<CustomTouchableView>(R.id.ctvItemPause)?.setOnClickListener {
                // Pauses a playing video and plays otherwise; with no helper, neither call does
                // anything.
                if (helper?.isPlaying == true) {
                    helper?.pause()
                } else {
                    helper?.play()
                }
                // Reads isPlaying after the toggle to redraw the icon; without a helper it falls
                // back to playing, as at bind time.
                findViewById<CustomItemExplore>(R.id.csPromotionExplore)?.statusPlayingVideo(if (helper != null) helper!!.isPlaying else true)
            }

            // With a non-blank URL, the player is shown, the image is hidden and playback starts.
            // With a null URL, uri is cleared and the still image is shown.
            if (data.video != null) {
                val video = data.video
                if (video != null && video.isNotBlank()) {
                    findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toVisible()
                    findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toGone()
                    uri = Uri.parse(video)
                    play()
                }
            } else {
                uri = null
                findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
                findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
            }
            // Loaded whether or not a video plays, so the image is ready whenever the callbacks
            // fall back to it.
            data.image?.let { findViewById<CustomShimmerImage>(R.id.csiItemImage)?.loadImage(it) }
        }
    }

    /**
     * Reports REQUEST_NEXT_VIDEO with the position stored by the last bind.
     */
    override fun onVideoCompleted() {
        localListener?.invoke(
            itemView,
            CallBackData(position = currentPosition),
            ActionClick.REQUEST_NEXT_VIDEO
        )
    }

    /**
     * Preparing, release and pause all show the still image; only onVideoPlaying shows the player.
     */
    override fun onVideoPreparing() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }

    override fun onVideoRelease() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }

    override fun onVideoPlaying() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toVisible()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toGone()
    }

    override fun onVideoPause() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }
}
