/*
 * Binds one challenge banner from the explore list, showing a video player in place of its still
 * image when the banner has a video link. bindChallengeData stores the row position and the click
 * listener, releases any earlier playback, wires the mute, pause and open-detail clicks, then
 * starts the video or falls back to the image. The onVideo* callbacks only swap which of the
 * player and image is visible. onVideoCompleted sends REQUEST_NEXT_VIDEO with the stored position,
 * so it reports nothing until a bind has run.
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

class ItemAllChallengeViewHolder(view: View) : BaseListAllViewHolder(view) {
    /**
     * Row index from the last bind, sent back with REQUEST_NEXT_VIDEO so the receiver knows which
     * row finished.
     */
    private var currentPosition: Int = 0
    /**
     * Stays null until the first bind, so an earlier completion event is dropped.
     */
    private var localListener: ((View, CallBackData, ActionClick) -> Unit)? = null

    override fun pauseVideo() {
        helper?.pause()
    }

    override fun resumeVideo() {
        // With no helper the comparison is false, so nothing is called. Play is also skipped when
        // the video is already running.
        if (helper?.isPlaying == false) {
            helper?.play()
        }
    }

    override fun getPlayerView(): View {
        return itemView.findViewById(R.id.pvBannerEventVideo)
    }

    override fun onVideoPause() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }

    override fun onVideoCompleted() {
        localListener?.invoke(itemView, CallBackData(position = currentPosition), ActionClick.REQUEST_NEXT_VIDEO)
    }

    override fun onVideoPlaying() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toVisible()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toGone()
    }

    /**
     * Preparing, pausing and releasing all keep the still image up and the player hidden. The
     * player is shown only once playback is reported.
     */
    override fun onVideoPreparing() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }

    override fun onVideoRelease() {
        itemView.findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
        itemView.findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
    }

    override fun bindChallengeData(data: ExploreBannerData, listener: (View, CallBackData, ActionClick) -> Unit, position: Int, isSpecial: Boolean) {
        currentPosition = position
        localListener = listener
        itemView.apply {
            // A recycled holder may still hold the previous row's playback, so it is released
            // before the new data is bound.
            helper?.release()
            findViewById<CustomItemExplore>(R.id.csChallengeExplore)?.setChallengeData(data, listener)
            findViewById<CustomItemExplore>(R.id.csChallengeExplore)?.setOnClickListener {
                listener.invoke(this, CallBackData(value1 = data.uuid), ActionClick.ACTION_OPEN_CHALLENGE_DETAIL)
            }
            findViewById<CustomItemExplore>(R.id.csChallengeExplore)?.statusMuteVideo(isMute)
            // With no helper the playing indicator shows true.
            findViewById<CustomItemExplore>(R.id.csChallengeExplore)?.statusPlayingVideo(helper?.isPlaying ?: true)
            findViewById<CustomTouchableView>(R.id.ctvItemVolume)?.setOnClickListener {
                // Flips the mute flag and sets volume to 0f or 1f to match. Later binds read the
                // flag, so the choice carries over to the next item shown here.
                if (isMute) {
                    isMute = false
                    helper?.setVolume(1f)
                } else {
                    isMute = true
                    helper?.setVolume(0f)
                }
                findViewById<CustomItemExplore>(R.id.csChallengeExplore)?.statusMuteVideo(isMute)
            }
            findViewById<CustomTouchableView>(R.id.ctvItemPause)?.setOnClickListener {
                // Toggles playback, then reads isPlaying again to redraw the indicator. With no
                // helper it falls back to true.
                if (helper?.isPlaying == true) {
                    helper?.pause()
                } else {
                    helper?.play()
                }
                findViewById<CustomItemExplore>(R.id.csChallengeExplore)?.statusPlayingVideo(helper?.isPlaying
                        ?: true)
            }
            if (data.video != null) {
                // A blank video link leaves the current player state untouched
                val video = data.video
                if (video != null && video.isNotBlank()) {
                    findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toVisible()
                    findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toGone()
                    // uri is set before play(), so the call uses this item's link.
                    uri = Uri.parse(video)
                    play()
                }
            } else {
                // No video for this item: the link is cleared and only the image is shown.
                uri = null
                findViewById<PlayerView>(R.id.pvBannerEventVideo)?.toGone()
                findViewById<CustomShimmerImage>(R.id.csiItemImage)?.toVisible()
            }
            // The image loads even when a video starts, so it is ready whenever the player is
            // hidden again.
            data.image?.let {
                findViewById<CustomShimmerImage>(R.id.csiItemImage)?.loadImage(it)
            }
        }
    }
}
