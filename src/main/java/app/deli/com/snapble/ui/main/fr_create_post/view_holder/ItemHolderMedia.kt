/*
 * Binds one media entry of a post being written into a list row. A video gets a thumbnail, a
 * play/pause toggle and its own ExoPlayer; any other type is shown as a still image with no
 * player. onBinData picks the branch by the entry's type, wires the remove, drag and retry
 * controls to the caller's callback, and shows the upload status with a progress bar, a retry icon
 * and a status text. initializePlayer and releasePlayer share the exoPlayer field, and
 * initializePlayer releases the old player before it builds a new one. Player errors go through
 * the listener stored during binding, so onBinData has to run first.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view_holder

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
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.makeramen.roundedimageview.RoundedImageView

class ItemHolderMedia(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * A copy of the bind callback, kept so the player's error listener built in initializePlayer
     * can reach the caller; null until the first bind.
     */
    private var listener: ((view: View, callBackData: CallBackData, action: ActionClick) -> Unit)? =
        null
    /**
     * Null before any video bind, after releasePlayer, and when initializePlayer returned early
     * for an empty videoUrl.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Assigned only in the video branch of onBinData; initializePlayer reads it and does nothing
     * while it is empty.
     */
    var videoUrl: String = ""

    /**
     * Halts playback but keeps the player instance, unlike releasePlayer; does nothing when no
     * player exists.
     */
    fun stopPlayer() {
        exoPlayer?.stop()
    }

    /**
     * With null data only the listener is stored and the row's views are left as they were.
     */
    fun onBinData(
        data: LocalMediaData?,
        position: Int,
        itemCount: Int,
        onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit
    ) {
        listener = onClick

        data?.let {
            when (data.type) {
                ConstantsValue.FileType.VIDEO.value -> {
                    // A local path wins over the server path, e.g. path "" with a serverPath set
                    // plays from the server.
                    videoUrl = if (data.path.isEmpty()) data.serverPath else data.path

                    // Thumbnail order: local thumbnail, then uploaded thumbnail, each skipped when
                    // null or blank, and finally the video URL itself.
                    val thumbUrl = when {
                        !data.localThumbImage.isNullOrBlank() -> {
                            data.localThumbImage
                        }

                        !data.uploadThumbImage.isNullOrBlank() -> {
                            data.uploadThumbImage
                        }

                        else -> {
                            videoUrl
                        }
                    }
                    itemView.findViewById<RoundedImageView>(R.id.imCreatePostMediaContent).loadImage(
                        thumbUrl,
                        callback = {
                        }
                    )

                    // Any earlier player on this holder is released inside initializePlayer, so
                    // rebinding replaces the player rather than adding a second one.
                    initializePlayer()
                    itemView.findViewById<PlayerView>(R.id.pvCreatePostVideoPlayer).player = exoPlayer
                    // Every bind resets the row to its paused look, with the play icon, the
                    // thumbnail shown and the player view hidden, whatever it showed before.
                    itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostVideoPlay).toVisible()
                    itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostVideoPlay)
                        .changeChildIcon(TypeCustomTouchableView.IcVideoPlay.type)
                    itemView.findViewById<RoundedImageView>(R.id.imCreatePostMediaContent).toVisible()
                    itemView.findViewById<PlayerView>(R.id.pvCreatePostVideoPlayer).toGone()

                    itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostVideoPlay).setOnClickListener {
                        // playWhenReady serves as the playing flag. With no player, the else
                        // branch still swaps the icon and views, but the playWhenReady assignment
                        // is skipped by the safe call.
                        if (exoPlayer != null && exoPlayer!!.playWhenReady) {
                            itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostVideoPlay)
                                .changeChildIcon(TypeCustomTouchableView.IcVideoPlay.type)
                            itemView.findViewById<RoundedImageView>(R.id.imCreatePostMediaContent).toVisible()
                            itemView.findViewById<PlayerView>(R.id.pvCreatePostVideoPlayer).toGone()
                            exoPlayer?.playWhenReady = false
                        } else {
                            itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostVideoPlay)
                                .changeChildIcon(TypeCustomTouchableView.IcVideoPause.type)
                            itemView.findViewById<RoundedImageView>(R.id.imCreatePostMediaContent).toGone()
                            itemView.findViewById<PlayerView>(R.id.pvCreatePostVideoPlayer).toVisible()
                            exoPlayer?.playWhenReady = true
                        }
                    }
                }

                else -> {
                    // A row reused from a video entry would still hold a player, so it is released
                    // here.
                    releasePlayer()
                    itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostVideoPlay).toGone()
                    itemView.findViewById<RoundedImageView>(R.id.imCreatePostMediaContent).toVisible()
                    itemView.findViewById<PlayerView>(R.id.pvCreatePostVideoPlayer).toGone()
                    itemView.findViewById<RoundedImageView>(R.id.imCreatePostMediaContent).loadImage(
                        if (data.path.isEmpty()) data.serverPath else data.path,
                        callback = {
                        }
                    )
                }
            }

            // SUCCESS also hides the progress bar in the status switch below, which sets the same
            // visibility again.
            if (data.uploadStatus == ConstantsValue.UploadStatus.SUCCESS.value) {
                itemView.findViewById<ProgressBar>(R.id.pbCreatePostLoading).toGone()
            }

            // Releases the player before reporting the entry's _id as text and the position
            // captured at bind time.
            itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostRemoveMedia).setOnClickListener {
                releasePlayer()
                onClick.invoke(
                    itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostRemoveMedia),
                    CallBackData(
                        value1 = data._id.toString(),
                        position = position
                    ),
                    ActionClick.ACTION_CREATE_POST_MEDIA_REMOVE
                )
            }

            // The drag handle is shown only when there is more than one item to reorder; the safe
            // calls allow layouts without it.
            if (itemCount > 1) {
                itemView.findViewById<AppCompatImageView>(R.id.btnAbleDrag)?.toVisible()
                itemView.findViewById<AppCompatImageView>(R.id.btnAbleDrag)?.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                        // Inside let the lambda has no receiver, so this is the holder itself,
                        // passed as data with the reorder action.
                        onClick.invoke(
                            itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostRemoveMedia),
                            CallBackData(data = this),
                            ActionClick.REQUEST_CHANGE_POSITION_LIST
                        )
                    }
                    // Returning false leaves the touch unconsumed, so the view's other touch
                    // handling still receives it.
                    false
                }
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.btnAbleDrag)?.toGone()
            }

            // A status matching no branch leaves the text empty and the views' visibility
            // unchanged.
            var textUploadStatus = ""
            when (data.uploadStatus) {
                ConstantsValue.UploadStatus.UPLOADING.value -> {
                    itemView.findViewById<ProgressBar>(R.id.pbCreatePostLoading).toVisible()
                    itemView.findViewById<ViewIconTouch>(R.id.imgEditPostRetry).toGone()

                    itemView.findViewById<AppCompatTextView>(R.id.tvEditPostUploadStatus).toVisible()
                    textUploadStatus = itemView.context.getString(R.string.lb_uploading)
                }

                ConstantsValue.UploadStatus.FAIL.value -> {
                    itemView.findViewById<ViewIconTouch>(R.id.imgEditPostRetry).toVisible()
                    itemView.findViewById<ViewIconTouch>(R.id.imgEditPostRetry).setOnClickListener {
                        // Retry sends the whole entry back; the view argument is the remove
                        // button, not the retry icon.
                        onClick.invoke(
                            itemView.findViewById<CustomTouchableView>(R.id.btnCreatePostRemoveMedia),
                            CallBackData(data = data),
                            ActionClick.ACTION_CREATE_POST_RETRY
                        )
                    }

                    itemView.findViewById<ProgressBar>(R.id.pbCreatePostLoading).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvEditPostUploadStatus).toVisible()
                    textUploadStatus = itemView.context.getString(R.string.lb_fail_upload)
                }

                ConstantsValue.UploadStatus.SUCCESS.value -> {
                    itemView.findViewById<ProgressBar>(R.id.pbCreatePostLoading).toGone()
                    itemView.findViewById<ViewIconTouch>(R.id.imgEditPostRetry).toGone()

                    itemView.findViewById<AppCompatTextView>(R.id.tvEditPostUploadStatus).toGone()
                    textUploadStatus = ""
                }

                ConstantsValue.UploadStatus.SAVING.value -> {
                    itemView.findViewById<ProgressBar>(R.id.pbCreatePostLoading).toVisible()
                    itemView.findViewById<ViewIconTouch>(R.id.imgEditPostRetry).toGone()

                    itemView.findViewById<AppCompatTextView>(R.id.tvEditPostUploadStatus).toVisible()
                    textUploadStatus = itemView.context.getString(R.string.lb_saving)
                }

                // An oversized file gets neither progress nor retry, only the limit message.
                ConstantsValue.UploadStatus.LIMIT_SIZE.value -> {
                    itemView.findViewById<ProgressBar>(R.id.pbCreatePostLoading).toGone()
                    itemView.findViewById<ViewIconTouch>(R.id.imgEditPostRetry).toGone()

                    itemView.findViewById<AppCompatTextView>(R.id.tvEditPostUploadStatus).toVisible()
                    textUploadStatus = itemView.context.getString(R.string.lb_error_file_limit)
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvEditPostUploadStatus).text = textUploadStatus
        }
    }

    /**
     * Builds a fresh player for videoUrl, logs its state changes, forwards errors, and prepares a
     * looping progressive source. playWhenReady is not set here, so playback waits for the play
     * tap.
     */
    fun initializePlayer() {
        if (videoUrl.isEmpty()) {
            return
        }

        val trackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory()

        // Releasing first ensures only one player per holder is alive at a time.
        releasePlayer()
        exoPlayer = ExoPlayerFactory.newSimpleInstance(
            itemView.context,
            DefaultRenderersFactory(itemView.context),
            DefaultTrackSelector(trackSelectionFactory),
            DefaultLoadControl()
        )
        exoPlayer?.addListener(object : Player.EventListener {
            // State changes are only logged; the play icon and views are not updated from here.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> Log.d("ItemHolderMedia", "STATE_IDLE")

                    Player.STATE_ENDED -> Log.d("ItemHolderMedia", "STATE_ENDED")

                    Player.STATE_READY -> Log.d("ItemHolderMedia", "STATE_READY")

                    Player.STATE_BUFFERING -> Log.d("ItemHolderMedia", "STATE_BUFFERING")
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                Log.d("ItemHolderMedia", "onPlayerError $error")

                // Errors reach the caller with the whole row view and an empty CallBackData,
                // through the listener saved in onBinData.
                listener?.invoke(
                    itemView,
                    CallBackData(),
                    ActionClick.ACTION_CREATE_POST_ERROR_PLAYER
                )
            }
        })

        val extractorsFactory = DefaultExtractorsFactory()
            .setMp3ExtractorFlags(1)
            .setMp4ExtractorFlags(1)
        // DefaultDataSourceFactory chooses a file or network source from the URI's scheme, so
        // local paths and server URLs both go through this one factory.
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    itemView.context,
                    AppConstants.getUserAgent(itemView.context)
                ),
                extractorsFactory
            ).createMediaSource(Uri.parse(videoUrl))

        // resetPosition true starts from the default position; resetState false keeps the player's
        // state.
        exoPlayer?.prepare(mediaSource, true, false)
        // REPEAT_MODE_ALL loops the single video when it ends instead of stopping.
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
    }

    fun releasePlayer() {
        // Nulling the field after release makes later stopPlayer, toggle and release calls no-ops
        // rather than touching a released player.
        exoPlayer?.release()
        exoPlayer = null
    }
}
