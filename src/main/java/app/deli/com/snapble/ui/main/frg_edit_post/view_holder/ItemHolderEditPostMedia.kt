/*
 * Binds one media entry of an edit-post list row, either an image or a video, and reports user
 * actions back through a single callback. onBinData picks the local or server path, loads a
 * thumbnail and, for videos, stores videoUrl and then calls initializePlayer, which builds an
 * ExoPlayer for that URL and attaches it to the row's PlayerView. The holder keeps the player and
 * the callback as shared state. The player-error listener created in initializePlayer reaches the
 * bind's callback only through that stored field. releasePlayer frees the player before a new one
 * is built and before a remove is reported, while stopPlayer halts playback but keeps the
 * instance.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view_holder

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.makeramen.roundedimageview.RoundedImageView

class ItemHolderEditPostMedia(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * Stored so the player-error listener, created later in initializePlayer, can call the same
     * callback the last bind received; it stays null until onBinData runs.
     */
    private var listener: ((view: View, dataIntent: CallBackData?, type: ActionClick) -> Unit)? = null
    /**
     * At most one player per holder; releasePlayer sets it back to null, so every later call made
     * through ?. does nothing until initializePlayer runs again.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Read by initializePlayer, which builds no player while it is empty; only the video branch of
     * onBinData assigns it.
     */
    var videoUrl: String = ""

    fun onBinData(
        data: LocalMediaData?,
        position: Int,
        onClick: (view: View, dataIntent: CallBackData?, type: ActionClick) -> Unit
    ) {
        listener = onClick
        // With null data nothing is bound; only the callback is replaced.
        data?.run {
            with(itemView) {
                val imCreatePostMediaContent: RoundedImageView = findViewById(R.id.imCreatePostMediaContent)
                val pvCreatePostVideoPlayer: PlayerView = findViewById(R.id.pvCreatePostVideoPlayer)
                val btnCreatePostVideoPlay: CustomTouchableView = findViewById(R.id.btnCreatePostVideoPlay)
                val btnCreatePostRemoveMedia: CustomTouchableView = findViewById(R.id.btnCreatePostRemoveMedia)
                // Nullable because this layout may lack the drag handle; the drag touch hookup
                // below is then skipped.
                val btnAbleDrag: AppCompatImageView? = findViewById(R.id.btnAbleDrag)
                val pbCreatePostLoading: ProgressBar = findViewById(R.id.pbCreatePostLoading)
                val imgEditPostRetry: ViewIconTouch = findViewById(R.id.imgEditPostRetry)
                val tvEditPostUploadStatus: AppCompatTextView = findViewById(R.id.tvEditPostUploadStatus)

                if (type == ConstantsValue.FileType.VIDEO.value) {
                    // The local path wins when present; for example path "" with serverPath
                    // "a.mp4" plays "a.mp4".
                    videoUrl = if (data.path.isEmpty()) data.serverPath else data.path
                    // Thumbnail order is local thumbnail, then uploaded thumbnail, then the video
                    // URL itself, each skipped when null or blank.
                    val urlBackground = if (!localThumbImage.isNullOrBlank()) {
                        localThumbImage
                    } else if (!uploadThumbImage.isNullOrBlank()) {
                        uploadThumbImage
                    } else {
                        videoUrl
                    }
                    imCreatePostMediaContent.loadImage(urlBackground) {}
                    // Must follow the videoUrl assignment above, since initializePlayer reads that
                    // field and returns early when it is empty.
                    initializePlayer()
                    pvCreatePostVideoPlayer.player = exoPlayer

                    btnCreatePostVideoPlay.toVisible()
                    // Decides from playWhenReady, not the actual playback state: when set, it
                    // shows the thumbnail, hides the player and pauses; otherwise it shows the
                    // player and starts it. With no player, the icon and views still switch but
                    // nothing plays.
                    btnCreatePostVideoPlay.setOnClickListener {
                        if (exoPlayer?.playWhenReady == true) {
                            btnCreatePostVideoPlay.changeChildIcon(TypeCustomTouchableView.IcVideoPlay.type)
                            imCreatePostMediaContent.toVisible()
                            pvCreatePostVideoPlayer.toGone()
                            exoPlayer?.playWhenReady = false
                        } else {
                            btnCreatePostVideoPlay.changeChildIcon(TypeCustomTouchableView.IcVideoPause.type)
                            imCreatePostMediaContent.toGone()
                            pvCreatePostVideoPlayer.toVisible()
                            exoPlayer?.playWhenReady = true
                        }
                    }
                } else {
                    imCreatePostMediaContent.loadImage(if (data.path.isEmpty()) data.serverPath else data.path) {}
                }

                if (uploadStatus == ConstantsValue.UploadStatus.SUCCESS.value) {
                    pbCreatePostLoading.toGone()
                }

                // The player is released before the remove callback fires, so the item's player is
                // freed before the list drops it.
                btnCreatePostRemoveMedia.setOnClickListener {
                    releasePlayer()
                    onClick(
                        btnCreatePostRemoveMedia,
                        CallBackData(_id.toString(), position = position),
                        ActionClick.ACTION_CREATE_POST_MEDIA_REMOVE
                    )
                }

                // Only ACTION_DOWN starts a reorder request, sending this holder as the data;
                // returning false leaves the touch unconsumed for other handlers.
                btnAbleDrag?.setOnTouchListener { view, motionEvent ->
                    when (motionEvent?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            onClick(
                                btnCreatePostRemoveMedia,
                                CallBackData(data = this@ItemHolderEditPostMedia),
                                ActionClick.REQUEST_CHANGE_POSITION_LIST
                            )
                        }
                    }
                    false
                }

                // Each known status sets progress, retry and label visibility and yields the label
                // text; an unrecognised status yields empty text and leaves visibilities as they
                // were.
                val titleStatus = when (uploadStatus) {
                    ConstantsValue.UploadStatus.FAIL.value -> {
                        imgEditPostRetry.toVisible()
                        pbCreatePostLoading.toGone()
                        // Retry hands back the whole LocalMediaData rather than just its id,
                        // unlike the remove action.
                        imgEditPostRetry.setOnClickListener {
                            onClick(
                                btnCreatePostRemoveMedia,
                                CallBackData(
                                    data = data
                                ),
                                ActionClick.ACTION_CREATE_POST_RETRY
                            )
                        }
                        tvEditPostUploadStatus.toVisible()
                        context.getString(R.string.lb_fail_upload)
                    }
                    ConstantsValue.UploadStatus.UPLOADING.value -> {
                        pbCreatePostLoading.toVisible()
                        imgEditPostRetry.toGone()
                        tvEditPostUploadStatus.toVisible()
                        context.getString(R.string.lb_uploading)
                    }
                    ConstantsValue.UploadStatus.SAVING.value -> {
                        pbCreatePostLoading.toVisible()
                        imgEditPostRetry.toGone()
                        tvEditPostUploadStatus.toVisible()
                        context.getString(R.string.lb_saving)
                    }
                    ConstantsValue.UploadStatus.SUCCESS.value -> {
                        pbCreatePostLoading.toGone()
                        imgEditPostRetry.toGone()
                        tvEditPostUploadStatus.toGone()
                        ""
                    }
                    ConstantsValue.UploadStatus.LIMIT_SIZE.value -> {
                        pbCreatePostLoading.toGone()
                        imgEditPostRetry.toGone()
                        tvEditPostUploadStatus.toVisible()
                        context.getString(R.string.lb_error_file_limit)
                    }
                    else -> {
                        ""
                    }
                }
                tvEditPostUploadStatus.text = titleStatus

            }
        }
    }

    /**
     * Rebuilds the player from videoUrl; when videoUrl is empty it returns before releasing, so
     * any existing player is kept.
     */
    fun initializePlayer() {
        if (videoUrl.isEmpty()) {
            return
        }

        with(itemView) {
            val trackSelectionFactory: TrackSelection.Factory =
                AdaptiveTrackSelection.Factory()

            // Any previous player is released first, so rebinding a recycled row does not keep two
            // players alive.
            releasePlayer()
            exoPlayer = ExoPlayerFactory.newSimpleInstance(
                context,
                DefaultRenderersFactory(context), DefaultTrackSelector(trackSelectionFactory), DefaultLoadControl()
            )

            // State changes are only logged; errors are forwarded through the stored listener with
            // an empty CallBackData.
            exoPlayer?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            Log.d("ItemHolderMedia", "STATE_IDLE")
                        }
                        Player.STATE_BUFFERING -> {
                            Log.d("ItemHolderMedia", "STATE_BUFFERING")
                        }
                        Player.STATE_READY -> {
                            Log.d("ItemHolderMedia", "STATE_READY")
                        }
                        Player.STATE_ENDED -> {
                            Log.d("ItemHolderMedia", "STATE_ENDED")
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    Log.d("ItemHolderEditPostMedia", "onPlayerError $error")
                    listener?.invoke(itemView, CallBackData(), ActionClick.ACTION_CREATE_POST_ERROR_PLAYER)
                }
            })



            // Raw extractor flag values are passed for MP3 and MP4 parsing; the source is
            // progressive, read straight from the URI with a data source that sends the app's user
            // agent.
            val extractorsFactory = DefaultExtractorsFactory()
                .setMp3ExtractorFlags(1)
                .setMp4ExtractorFlags(1)
            val dataSourceFactory = DefaultDataSourceFactory(context, AppConstants.getUserAgent(context))
            val mediaSource = ProgressiveMediaSource
                .Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(Uri.parse(videoUrl))

            // Prepared with position reset and state kept; playWhenReady is not set here, so
            // playback waits for the play button, and repeat mode loops the clip.
            exoPlayer?.prepare(mediaSource, true, false)
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    /**
     * Stops playback but keeps the instance, so the same player can be prepared again;
     * releasePlayer is needed to free it.
     */
    fun stopPlayer() {
        exoPlayer?.stop()
    }

    fun releasePlayer() {
        // The null check and reset let repeated calls, such as from remove and from
        // initializePlayer, do nothing after the first.
        if (exoPlayer != null) {
            exoPlayer?.release()
            exoPlayer = null
        }
    }
}
