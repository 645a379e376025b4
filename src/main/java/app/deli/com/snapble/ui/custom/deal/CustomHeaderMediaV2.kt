/*
 * Shows a header that is either a looping video played through ExoPlayer or a still image, and
 * toggles a video control group and an image view so that only one of them is visible. bindView
 * picks the branch. The video path stores the url, builds a fresh SimpleExoPlayer in playVideo,
 * attaches it to the PlayerView, prepares a progressive source and wires the volume, pause and
 * zoom buttons to that player. videoUrl and playerMedia are the shared state: resetPlayerView
 * releases the player and clears both, while resumeVideo rebuilds a player from videoUrl when none
 * exists.
 */
package app.deli.com.snapble.ui.custom.deal

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class CustomHeaderMediaV2 : FrameLayout {
    /**
     * Selects the branch bindView takes: VIDEO shows the player group and IMAGE shows only the
     * image view.
     */
    enum class HeaderMediaType {
        VIDEO,
        IMAGE
    }

    /**
     * Null whenever no video is loaded. It is set only in playVideo and cleared by resetPlayerView
     * after release, so every use goes through a null-safe call.
     */
    private var playerMedia: SimpleExoPlayer? = null
    /**
     * The url resumeVideo uses to rebuild a released player. It survives detaching, but a direct
     * resetPlayerView call clears it.
     */
    private var videoUrl: String? = null

    /**
     * The layout is inflated into this view itself, so the findViewById lookups below resolve its
     * children.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_custom_header_media_v2, this)
    }

    override fun onDetachedFromWindow() {
        // resetPlayerView nulls videoUrl, so the url is saved and put back here. Without this, a
        // resumeVideo after reattaching would find no url and do nothing.
        val url = videoUrl
        resetPlayerView()
        videoUrl = url
        super.onDetachedFromWindow()
    }

    /**
     * The callback is used only by the video zoom button; the image branch ignores it.
     */
    fun bindView(url: String, type: HeaderMediaType, callback: ((View, CallBackData, ActionClick) -> Unit)?) {
        when(type) {
            HeaderMediaType.VIDEO -> {
                bindVideo(url, callback)
            }
            HeaderMediaType.IMAGE -> {
                bindImage(url)
            }
        }
    }

    private fun bindVideo(url: String, callback: ((View, CallBackData, ActionClick) -> Unit)?) {
        Log.d("CustomHeaderMediaV2", "bindVideo")
        findViewById<Group>(R.id.groupTopMediaVideo)?.toVisible()
        findViewById<ImageView>(R.id.csiTopMediaImage)?.toGone()

        // playVideo calls resetPlayerView, which clears this field, then stores the url again.
        videoUrl = url
        playVideo(url)

        // Any positive volume counts as on, so a tap mutes to 0 and shows the off icon; otherwise
        // it sets full volume 1 and shows the on icon. With no player the volume reads as 0, so a
        // tap shows the on icon but changes nothing audible.
        findViewById<CustomTouchableView>(R.id.ctvTopMediaVolume)?.setOnClickListener {
            if ((playerMedia?.volume ?: 0f) > 0f) {
                playerMedia?.volume = 0f
                findViewById<CustomTouchableView>(R.id.ctvTopMediaVolume)?.changeChildIcon(TypeCustomTouchableView.ShadowVolumeOff.type)
            } else {
                playerMedia?.volume = 1f
                findViewById<CustomTouchableView>(R.id.ctvTopMediaVolume)?.changeChildIcon(TypeCustomTouchableView.ShadowVolumeOn.type)
            }
        }
        // The toggle keys on playWhenReady rather than actual playback, so a buffering player
        // counts as playing. When no player exists, resumeVideo rebuilds one from videoUrl.
        findViewById<CustomTouchableView>(R.id.ctvTopMediaPause)?.setOnClickListener {
            if (playerMedia?.playWhenReady ?: false) {
                pauseVideo()
                findViewById<CustomTouchableView>(R.id.ctvTopMediaPause)?.changeChildIcon(TypeCustomTouchableView.ShadowPlay.type)
            } else {
                resumeVideo()
                findViewById<CustomTouchableView>(R.id.ctvTopMediaPause)?.changeChildIcon(TypeCustomTouchableView.ShadowPause.type)
            }
        }
        findViewById<CustomTouchableView>(R.id.ctvTopMediaZoom)?.setOnClickListener {
            // With a null callback the tap does nothing; otherwise the caller receives the zoom
            // view, the bound url and the full-slideshow action.
            callback?.let {
                it(findViewById<CustomTouchableView>(R.id.ctvTopMediaZoom)!!, CallBackData(url), ActionClick.OPEN_FULL_SLIDESHOW_BANNER)
            }
        }
    }

    /**
     * Swaps visibility the opposite way to bindVideo and loads the url into the image view with an
     * empty completion block.
     */
    private fun bindImage(url: String) {
        findViewById<Group>(R.id.groupTopMediaVideo)?.toGone()
        findViewById<ImageView>(R.id.csiTopMediaImage)?.toVisible()
        findViewById<ImageView>(R.id.csiTopMediaImage)?.loadImage(url) {}
    }

    /**
     * Only changes the right-corner button's icon; this class sets no click listener on that
     * button.
     */
    fun updateRightTopIcon(customType: TypeCustomTouchableView) {
        findViewById<CustomTouchableView>(R.id.ctvTopMediaRightCorner)?.changeChildIcon(customType.type)
    }

    /**
     * Answers from the video group's visibility, so it reflects the last bindView type rather than
     * whether a player exists.
     */
    fun isVideo(): Boolean {
        return findViewById<Group>(R.id.groupTopMediaVideo)?.visibility == View.VISIBLE
    }

    /**
     * The PlayerView is detached and playWhenReady turned off before release. With no player, the
     * call only clears the url and the view's player.
     */
    fun resetPlayerView() {
        Log.d("CustomHeaderMediaV2", "resetPlayerView")
        videoUrl = null
        findViewById<PlayerView>(R.id.csTopMediaVideoPlayer)?.player = null

        playerMedia?.let {
            Log.d("CustomHeaderMediaV2", "playerMedia")
            it.playWhenReady = false
            it.release()
        }
        playerMedia = null
    }

    /**
     * Reports the requested state: false with no player, and true while buffering as well as while
     * playing.
     */
    fun isPLaying(): Boolean {
        return playerMedia?.playWhenReady ?: false
    }

    fun pauseVideo() {
        playerMedia?.let {
            it.playWhenReady = false
        }
    }

    /**
     * With no player, this restarts from videoUrl, which returns early if the url is null or
     * empty. Otherwise it only sets playWhenReady on the existing player, which keeps its
     * position.
     */
    fun resumeVideo() {
        if (playerMedia == null) {
            playVideo(videoUrl)
        } else {
            playerMedia?.let {
                it.playWhenReady = true
            }
        }
    }

    private fun playVideo(video: String?) {
        Log.d("CustomHeaderMediaV2", video)
        // Null or empty input returns before the current player is touched, so an existing player
        // keeps playing.
        if (video.isNullOrEmpty()) return

        // Any previous player is released first, so the null check below always passes and each
        // call builds a new player with its own listener.
        resetPlayerView()
        videoUrl = video

        if (playerMedia == null) {
            val trackSelector = DefaultTrackSelector()

            playerMedia = ExoPlayerFactory.newSimpleInstance(context!!, trackSelector)
            findViewById<PlayerView>(R.id.csTopMediaVideoPlayer)?.let {
                it.player = playerMedia
                it.hideController()
            }
        }

        playerMedia?.let {
            // The listener only logs each playback state; errors and other events fall to the
            // empty bodies in PlayerEventListener.
            it.addListener(object : PlayerEventListener() {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            Log.d("CustomHeaderMediaV2", "STATE_IDLE")
                        }
                        Player.STATE_BUFFERING -> {
                            Log.d("CustomHeaderMediaV2", "STATE_BUFFERING")
                        }
                        Player.STATE_READY -> {
                            //The player is able to immediately play from its current position. The player will be playing if getPlayWhenReady() returns true, and paused otherwise.
                            Log.d("CustomHeaderMediaV2", "STATE_READY")
                        }
                        Player.STATE_ENDED -> {
                            //The player has finished playing the media.
                            Log.d("CustomHeaderMediaV2", "STATE_ENDED")
                        }
                    }
                }
            })
            // Playback starts as soon as the source is ready and loops the single item
            // indefinitely.
            it.playWhenReady = true
            it.repeatMode = Player.REPEAT_MODE_ALL

            context?.let { context: Context ->
                playVideoFromUrl(it, context, video)
            }
        }
    }

    /**
     * Parses the string into a Uri and hands off; playVideo is the only caller.
     */
    private fun playVideoFromUrl(player: SimpleExoPlayer, context: Context, url: String) {
        val uri = Uri.parse(url)
        playVideoFromUri(player, context, uri)
    }

    /**
     * Builds a progressive single-file source over a data source factory that sends the app's user
     * agent. prepare starts loading, and playback begins on its own because playWhenReady was
     * already set.
     */
    private fun playVideoFromUri(player: SimpleExoPlayer, context: Context, uri: Uri) {
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            AppConstants.getUserAgent(context)
        )
        val source: MediaSource
        source = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri)
        player.prepare(source)
    }

    /**
     * Gives each listed callback an empty body so an anonymous subclass overrides only what it
     * needs. Here only onPlayerStateChanged is overridden, so its super call does nothing.
     */
    abstract class PlayerEventListener : Player.EventListener {
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onSeekProcessed() {}
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onPlayerError(error: ExoPlaybackException) {}
    }
}
