/*
 * Shows the profile header as either a looping video or a cover image, switching two layout groups
 * so that only one is visible. bindView sends the data down the video or the image path. The video
 * path builds or reuses the single ExoPlayer in playerMedia and wires the volume and play/pause
 * toggles. The image path loads a URL, or a default drawable when there is none, and forwards the
 * settings, notification and cover-camera taps to the caller's callback. videoUrl is kept so that
 * resumeVideo can rebuild the player after resetPlayerView has released it.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

@SuppressLint("ClickableViewAccessibility")
class ViewHeaderMyProfile(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Inflating into this FrameLayout must happen before any bind call, because every findViewById
     * below looks up views from this layout.
     */
    init {
        inflate(context, R.layout.view_header_media_my_profile, this)
    }

    enum class HeaderMediaType {
        VIDEO, IMAGE
    }

    /**
     * Holds the last URL given to bindVideo. resumeVideo reads it to rebuild playback when no
     * player exists.
     */
    private var videoUrl: String? = null
    /**
     * Chooses the branch by type. A null or empty URL is handled separately in each branch, not
     * here.
     */
    fun bindView(
        url: String?,
        type: HeaderMediaType,
        callback: ((View, CallBackData?, ActionClick) -> Unit)?
    ) {
        when (type) {
            HeaderMediaType.VIDEO -> bindVideo(url, callback)
            HeaderMediaType.IMAGE -> bindImage(url, callback)
        }
    }


    /**
     * Holds one player per view. It is null until playVideo gets a non-empty URL, and null again
     * after resetPlayerView.
     */
    private var playerMedia: SimpleExoPlayer? = null

    private fun bindVideo(
        video: String?,
        callback: ((View, CallBackData?, ActionClick) -> Unit)?
    ) {
        // The groups switch before playback, so isVideo returns true even when the URL is empty
        // and no player gets created.
        findViewById<Group>(R.id.groupTopMyProVideo).toVisible()
        findViewById<Group>(R.id.groupTopMyProPhoto).toGone()
        videoUrl = video
        playVideo(video)
        findViewById<CustomTouchableView?>(R.id.ctvTopMyProVolume)?.setOnClickListener {
            // With no player, the volume reads as 0, so the else branch runs. Its assignment does
            // nothing on a null player, but the icon still changes. With volume 1.0, a tap mutes
            // to 0 and shows IcVolumePostOn.
            val volume = playerMedia?.volume ?: 0F
            if (volume > 0F) {
                playerMedia?.volume = 0F
                findViewById<CustomTouchableView?>(R.id.ctvTopMyProVolume)?.changeChildIcon(TypeCustomTouchableView.IcVolumePostOn.type)
            } else {
                playerMedia?.volume = 1F
                findViewById<CustomTouchableView?>(R.id.ctvTopMyProVolume)?.changeChildIcon(
                    TypeCustomTouchableView.IcVolumePostOff.type
                )
            }
        }

        findViewById<CustomTouchableView>(R.id.ctvTopMyProPause).setOnClickListener {
            // playWhenReady stands for the playing state. The else branch goes through
            // resumeVideo, which may recreate the player from videoUrl.
            if (playerMedia?.playWhenReady == true) {
                pauseVideo()
                findViewById<CustomTouchableView?>(R.id.ctvTopMyProPause)?.changeChildIcon(
                    TypeCustomTouchableView.IcVideoPlay.type
                )
            } else {
                resumeVideo()
                findViewById<CustomTouchableView?>(R.id.ctvTopMyProPause)?.changeChildIcon(
                    TypeCustomTouchableView.IcVideoPause.type
                )
            }
        }

        findViewById<CustomTouchableView?>(R.id.ctvTopMyProZoom)?.setOnClickListener {
        }
    }

    private fun bindImage(
        url: String?,
        callback: ((View, CallBackData?, ActionClick) -> Unit)?
    ) {
        // A null or empty URL falls back to bindDrawable. That method sets the same three
        // listeners, so the early return loses no wiring.
        if (url.isNullOrEmpty()) {
            bindDrawable(R.drawable.bg_cover_default, callback)
            return
        }
        findViewById<Group?>(R.id.groupTopMyProVideo)?.toGone()
        findViewById<Group?>(R.id.groupTopMyProPhoto)?.toVisible()
        findViewById<CustomShimmerImage?>(R.id.csiTopMyProImage)?.changeTypeImage(
            url,
            TypeCustomShimmerImage.TypeRoundImageShape.shape,
            null
        )
        // Each tap sends the tapped view, a new empty CallBackData and its action. When the
        // callback is null, the tap is ignored.
        findViewById<ViewIconTouch?>(R.id.imgMyProSetting)?.setOnClickListener {
            callback?.invoke(
                findViewById<ViewIconTouch>(R.id.imgMyProSetting),
                CallBackData(), ActionClick.ACTION_MY_PROFILE_OPEN_SETTING
            )
        }
        findViewById<ViewIconTouch?>(R.id.imgMyProNoti)?.setOnClickListener {
            callback?.invoke(
                findViewById<ViewIconTouch>(R.id.imgMyProNoti),
                CallBackData(), ActionClick.ACTION_MY_PROFILE_OPEN_NOTIFICATION
            )
        }
        findViewById<ViewIconTouch?>(R.id.imgMyProCameraCover)?.setOnClickListener {
            callback?.invoke(
                findViewById<ViewIconTouch>(R.id.imgMyProCameraCover),
                CallBackData(), ActionClick.REQUEST_CHANGE_BANNER_USER
            )
        }
    }

    /**
     * Shows a local drawable instead of a URL and wires the same three icon actions as bindImage.
     * It does not touch playerMedia.
     */
    fun bindDrawable(
        resId: Int,
        callback: ((View, CallBackData?, ActionClick) -> Unit)?
    ) {
        findViewById<Group?>(R.id.groupTopMyProVideo)?.toGone()
        findViewById<Group?>(R.id.groupTopMyProPhoto)?.toVisible()
        findViewById<CustomShimmerImage?>(R.id.csiTopMyProImage)?.loadImageDrawable(resId)
        findViewById<ViewIconTouch?>(R.id.imgMyProSetting)?.setOnClickListener {
            callback?.invoke(
                findViewById<ViewIconTouch>(R.id.imgMyProSetting),
                CallBackData(), ActionClick.ACTION_MY_PROFILE_OPEN_SETTING
            )
        }
        findViewById<ViewIconTouch?>(R.id.imgMyProNoti)?.setOnClickListener {
            callback?.invoke(
                findViewById<ViewIconTouch>(R.id.imgMyProNoti),
                CallBackData(), ActionClick.ACTION_MY_PROFILE_OPEN_NOTIFICATION
            )
        }
        findViewById<ViewIconTouch?>(R.id.imgMyProCameraCover)?.setOnClickListener {
            callback?.invoke(
                findViewById<ViewIconTouch>(R.id.imgMyProCameraCover),
                CallBackData(), ActionClick.REQUEST_CHANGE_BANNER_USER
            )
        }
    }

    /**
     * Swaps the notification icon between the dotted and plain drawables. The view is looked up as
     * non-null, so the layout must contain imgMyProNoti.
     */
    fun refreshNotify(isNewNotify: Boolean) {
        if (isNewNotify)
            findViewById<ViewIconTouch>(R.id.imgMyProNoti).refreshImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_notifications_dot,
                    context.theme
                )
            )
        else
            findViewById<ViewIconTouch>(R.id.imgMyProNoti).refreshImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_my_pro_notifications,
                    context.theme
                )
            )
    }

    /**
     * Reads the visibility of the video group, not the player state, so it stays true after
     * bindVideo even if no player exists.
     */
    fun isVideo(): Boolean {
        return findViewById<Group>(R.id.groupTopMyProVideo).visibility == View.VISIBLE
    }

    /**
     * Detaches the view before releasing the player. Clearing the field lets a later resumeVideo
     * or playVideo build a new instance.
     */
    fun resetPlayerView() {
        findViewById<PlayerView?>(R.id.csTopMyProVideoPlayer)?.player = null
        playerMedia?.let {
            it.release()
            playerMedia = null
        }
    }

    /**
     * Returns false when there is no player, and also when the player is paused.
     */
    fun isPLaying(): Boolean{
        return playerMedia?.playWhenReady ?: false
    }

    fun pauseVideo() {
        playerMedia?.let {
            it.playWhenReady = false
        }
    }

    /**
     * If the player was never created or has been released, playback is rebuilt from videoUrl.
     * When that URL is null or empty, nothing happens.
     */
    fun resumeVideo() {
        playerMedia?.let {
            it.playWhenReady = true
        } ?: run {
            playVideo(videoUrl)
        }
    }

    private fun playVideo(video: String?) {
        // Returns before any player is built, so an empty URL leaves playerMedia unchanged.
        if (video.isNullOrEmpty()) return
        // Reuses the current player. A new instance is built only when the field is null.
        playerMedia = playerMedia ?: ExoPlayerFactory.newSimpleInstance(
            context, DefaultRenderersFactory(context), DefaultTrackSelector(AdaptiveTrackSelection.Factory()), DefaultLoadControl()
        )

        playerMedia?.let {
            it.addListener(object : Player.EventListener {})
            val mediaExtractorFactory =
                DefaultExtractorsFactory().setMp3ExtractorFlags(1).setMp4ExtractorFlags(
                    1
                )
            val mediaSourceFactory = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, AppConstants.getUserAgent(context)), mediaExtractorFactory
            )
            // Builds a progressive source from the parsed URI, fetched with the user agent from
            // AppConstants.
            val mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(video))
            // resetPosition true restarts from the start on every call. resetState false keeps the
            // player's other state.
            it.prepare(mediaSource, true, false)
            playerMedia?.playWhenReady = true
            // REPEAT_MODE_ALL makes the header video loop until it is paused or released.
            playerMedia?.repeatMode = Player.REPEAT_MODE_ALL
        }

        // Attaches the view after preparing. If the URL was empty, this line is never reached.
        findViewById<PlayerView?>(R.id.csTopMyProVideoPlayer)?.player = playerMedia
    }
}
