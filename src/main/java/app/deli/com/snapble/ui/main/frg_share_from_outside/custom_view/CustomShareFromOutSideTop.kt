package app.deli.com.snapble.ui.main.frg_share_from_outside.custom_view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/**
 * Previews a shared item in a header area, choosing by the item's type between an image, a video
 * with a play/pause toggle, a file row with name and size, or a text block. initView is the entry
 * point; for video it loads the path into the image view too, shows the player and hands the path
 * to bindVideo, which stores it and builds an ExoPlayer. The player is tied to the window: it is
 * released and nulled on detach, and rebuilt from the stored path on attach or on resume, so
 * callers only need pauseVideo and resumeVideo.
 */
class CustomShareFromOutSideTop : FrameLayout {

    private val TAG = "CustomShareFromOutSideTop"

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_frg_share_from_outside_top, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_frg_share_from_outside_top, this)
    }

    fun initView(file: LocalMediaData) {
        Log.d(TAG, "initView ${file.type}")
        // A type value that matches no branch below changes nothing, leaving every child as
        // inflated.
        when (file.type) {
            ConstantsValue.FileType.IMAGE.value -> initImage(file)
            ConstantsValue.FileType.VIDEO.value -> initVideo(file)
            ConstantsValue.FileType.AUDIO.value, ConstantsValue.FileType.FILE.value -> initFile(file)
            ConstantsValue.FileType.TEXT_SHARE.value -> initText(file)
        }
    }

    /**
     * Shows the shared text, which is carried in the name field, and hides every other preview
     * child.
     */
    private fun initText(file: LocalMediaData) {
        findViewById<PlayerView>(R.id.csTopShareOutVideoPlayer).toGone()
        findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause).toGone()
        findViewById<LinearLayoutCompat>(R.id.ctvTopShareOutFile).toGone()
        findViewById<CustomShimmerImage>(R.id.csiTopShareOutImage).toGone()
        findViewById<LinearLayoutCompat>(R.id.ctvTopShareText).toVisible()
        findViewById<AppCompatTextView>(R.id.tvTopShareText).text = file.name
    }

    /**
     * Only the image is loaded here; the image view and the text block keep whatever visibility
     * they already had, while the player, toggle and file row are hidden.
     */
    private fun initImage(file: LocalMediaData) {
        findViewById<CustomShimmerImage>(R.id.csiTopShareOutImage)
                .loadImage(file.path, TypeImageSize.Value512.size)
        findViewById<PlayerView>(R.id.csTopShareOutVideoPlayer).toGone()
        findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause).toGone()
        findViewById<LinearLayoutCompat>(R.id.ctvTopShareOutFile).toGone()
    }

    /**
     * The path goes both to the image view and to the player, and the toggle is shown so playback
     * can start from the paused state that playVideo sets.
     */
    private fun initVideo(file: LocalMediaData) {
        findViewById<CustomShimmerImage>(R.id.csiTopShareOutImage)
                .loadImage(file.path, TypeImageSize.Value512.size)
        findViewById<PlayerView>(R.id.csTopShareOutVideoPlayer).toVisible()
        findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause).toVisible()
        findViewById<LinearLayoutCompat>(R.id.ctvTopShareOutFile).toGone()
        bindVideo(file.path)
    }

    /**
     * Audio and generic files share this row; the size text is file.size passed through
     * FileKUtils.displaySizeFile, so its units come from that helper.
     */
    private fun initFile(file: LocalMediaData) {
        findViewById<CustomShimmerImage>(R.id.csiTopShareOutImage).toGone()
        findViewById<PlayerView>(R.id.csTopShareOutVideoPlayer).toGone()
        findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause).toGone()
        findViewById<LinearLayoutCompat>(R.id.ctvTopShareOutFile).toVisible()
        findViewById<AppCompatTextView>(R.id.tvTopShareOutFileName).text = file.name
        findViewById<AppCompatTextView>(R.id.tvTopShareOutFileSize).text =
                FileKUtils.displaySizeFile(file.size.toDouble())
    }

    /**
     * videoUrl outlives the player so the player can be rebuilt after a detach; playerMedia is
     * null whenever no player exists.
     */
    private var videoUrl: String? = null
    private var playerMedia: SimpleExoPlayer? = null

    /**
     * The toggle reads playWhenReady at click time: when it is true it pauses and shows the play
     * icon, otherwise it resumes and shows the pause icon. The listener is set before the URL is
     * stored and the player is built.
     */
    private fun bindVideo(url: String) {
        findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause)?.setOnClickListener {
            if (playerMedia?.playWhenReady == true) {
                pauseVideo()
                findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause)
                        ?.changeChildIcon(TypeCustomTouchableView.IcVideoPlay.type)
            } else {
                resumeVideo()
                findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause)
                        ?.changeChildIcon(TypeCustomTouchableView.IcVideoPause.type)
            }
        }
        videoUrl = url
        playVideo(url)
    }

    private fun playVideo(video: String?) {
        // Null or empty input returns early, which is also what happens on attach before any video
        // has been bound.
        if (video.isNullOrEmpty()) return
        // isNewPlayer is captured before creation, so the listener below is added only once per
        // player; reusing an existing player only prepares the new source.
        val isNewPlayer = playerMedia == null
        if (isNewPlayer) {
            playerMedia = ExoPlayerFactory.newSimpleInstance(context!!, DefaultTrackSelector())
            // The new player is bound to the PlayerView with this id when one is found, and that
            // view's controller is hidden.
            findViewById<PlayerView>(R.id.csTopMediaVideoPlayer)?.let { view ->
                view.player = playerMedia
                view.hideController()
            }
        }
        playerMedia?.let { runtimePlayer ->
            if (isNewPlayer) runtimePlayer.addListener(object : CustomHeaderMediaV2.PlayerEventListener() {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            Log.d(TAG, "STATE_IDLE")
                        }
                        Player.STATE_BUFFERING -> {
                            Log.d(TAG, "STATE_BUFFERING")
                        }
                        Player.STATE_READY -> {
                            Log.d(TAG, "STATE_READY")
                        }
                        // When playback finishes the toggle shows the play icon again; the other
                        // states are only logged.
                        Player.STATE_ENDED -> {
                            findViewById<CustomTouchableView>(R.id.ctvTopShareOutPause)
                                    ?.changeChildIcon(TypeCustomTouchableView.IcVideoPlay.type)
                            Log.d(TAG, "STATE_ENDED")
                        }
                    }
                }

            })
            // Preparing with playWhenReady false loads the media but keeps it paused until the
            // toggle calls resumeVideo.
            runtimePlayer.playWhenReady = false
            context?.let {
                playVideoFromUrl(
                        player = runtimePlayer,
                        context = it,
                        url = video
                )
            }
        }
    }

    fun pauseVideo() {
        playerMedia?.playWhenReady = false
    }

    fun resumeVideo() {
        // With no player, whether after a detach or before anything was bound, this rebuilds it
        // through playVideo, which leaves it paused; otherwise it only sets playWhenReady to true.
        if (playerMedia == null) playVideo(videoUrl) else playerMedia?.playWhenReady = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreates the player released on detach from the stored path; this does nothing until
        // bindVideo has set one.
        if (playerMedia == null) playVideo(videoUrl)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The view is unbound before the release so it never holds a released player; nulling
        // playerMedia makes the next attach or resume build a fresh one.
        findViewById<PlayerView>(R.id.csTopMediaVideoPlayer)?.player = null
        playerMedia?.release()
        playerMedia = null
    }

    private fun playVideoFromUrl(player: SimpleExoPlayer, context: Context, url: String) {
        // The stored string is parsed as it is, so a plain path and a full URI both become a Uri;
        // no scheme is added.
        val uri = Uri.parse(url)
        playVideoFromUri(player, context, uri)
    }

    private fun playVideoFromUri(player: SimpleExoPlayer, context: Context, uri: Uri) {
        // A progressive source reads the single file through a default data source that carries
        // the app's user agent; prepare replaces any source the player had and starts loading.
        val dataSourceFactory = DefaultDataSourceFactory(context, AppConstants.getUserAgent(context))
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        player.prepare(mediaSource)
    }
}
