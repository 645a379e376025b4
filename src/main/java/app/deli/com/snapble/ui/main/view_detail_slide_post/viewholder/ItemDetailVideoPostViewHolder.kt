/*
 * Binds a post's video (or its warning cover) into a list item and keeps the play, volume and
 * fullscreen controls in step with the player. bindingVideo either shows the warning layer and
 * wires its taps, or sizes the player and thumbnail, loads the thumbnail and sets uri for the
 * inherited player. The player then drives the onVideo* callbacks, which toggle the spinner,
 * thumbnail and controls and record isComplete and isReadyPlaying. The pause button reads
 * isComplete to choose between replay, pause and play, and updatePlayButton maps a state code to
 * icons.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView
import im.ene.toro.ToroUtil

/**
 * Reused across list positions, so every binding resets the state and click handlers left by the
 * previous item.
 */
class ItemDetailVideoPostViewHolder(view: View) : CoreAdapter.CoreToroPlayerViewHolder(view) {
    /**
     * Set only by onVideoCompleted and cleared on playing, on rebind or on a replay tap, so a tap
     * after the end restarts instead of toggling.
     */
    private var isComplete: Boolean = false
    /**
     * True only between onVideoPlaying and the next pause, preparing or completed callback.
     */
    var isReadyPlaying = false

    fun bindingVideo(data: PersonalHomeData, isExpand: Boolean, listener: (View, CallBackData, ActionClick) -> Unit) {

        // A warned post gets no video source, volume, pause or fullscreen handlers here; a rebind
        // after is_warning is cleared takes the else branch.
        if (data.is_warning == 1) {
            itemView.findViewById<View>(R.id.warningPost)?.toVisible()
            itemView.findViewById<AppCompatTextView>(R.id.tvWarning)?.text = data.warning_reason
            itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost)?.setOnClickListener {
                onViewWarningPostClick(data, itemView, listener, data, it)
            }
            itemView.findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                onWarningImageClick(data, itemView, listener, data, it)
            }
        } else {
            itemView.findViewById<View>(R.id.warningPost)?.toGone()
            // Releases any helper from an earlier binding before a new uri is set, and isComplete
            // is cleared so a stale end state cannot make the first tap replay.
            helper?.release()
            isComplete = false
            itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.setOnClickListener {
                // A null helper also counts as not muted here, so the tap shows the off icon even
                // though no volume is changed.
                if (helper?.volume != 0F) {//open
                    helper?.volume = 0F
                    itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.changeChildIcon(
                        TypeCustomTouchableView.IcVolumePostOff.type
                    )
                } else {
                    helper?.volume = 1F
                    itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.changeChildIcon(
                        TypeCustomTouchableView.IcVolumePostOn.type
                    )
                }
            }

            itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.setOnClickListener {
                // Order matters: isComplete is checked first, because a finished video is also not
                // playing and would otherwise just call play.
                when {
                    isComplete -> {
                        isComplete = false
                        replay()
                        updatePlayButton(0)
                        return@setOnClickListener
                    }
                    isPlaying() -> {
                        pause()
                        updatePlayButton(1)
                        return@setOnClickListener
                    }
                    !isPlaying() -> {
                        play()
                        updatePlayButton(0)
                        return@setOnClickListener
                    }
                }
            }

            // Captured by the fullscreen handler below; it stays null when the attachment has no
            // video, and then CallBackData(null) is sent.
            var videoPath:String?=null
            // A shared post keeps its video under attachmentData.post.attachment, an own post
            // under attachmentData.video; both branches do the same sizing and loading.
            if(data.attachmentData?.post!=null)
            {
                data.attachmentData?.let {
                    it.post?.attachment?.let {
                        it.run {
                            // The clone copies the layout's current constraints, and applyTo
                            // writes them back once both views carry the same ratio, so the
                            // thumbnail covers the player exactly.
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(itemView.findViewById<ConstraintLayout>(R.id.ctlVideo))
                            constraintSet.setDimensionRatio(itemView.findViewById<PlayerView>(R.id.pvPersonalDetail)!!.id, video?.ratio)
                            constraintSet.setDimensionRatio(itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)!!.id, video?.ratio)

                            constraintSet.applyTo(itemView.findViewById<ConstraintLayout>(R.id.ctlVideo))

                            Log.e("ItemDetailVideoPostViewHolder shared", this.toString())
                            itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)?.loadImage(video?.videoThumbnail) {}
                            // uri is the source field of the inherited player holder; it is set
                            // only when a video object exists.
                            uri = Uri.parse(video?.video)

                            videoPath = video?.video
                        }
                    }
                }
            }
            else
            {
                data.attachmentData?.let {
                    it.video?.let {
                        it.run {
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(itemView.findViewById<ConstraintLayout>(R.id.ctlVideo))

                            constraintSet.setDimensionRatio(
                                itemView.findViewById<PlayerView>(R.id.pvPersonalDetail)!!.id,
                                it.ratio
                            )
                            constraintSet.setDimensionRatio(
                                itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)!!.id,
                                it.ratio
                            )

                            constraintSet.applyTo(itemView.findViewById<ConstraintLayout>(R.id.ctlVideo))

                            Log.e("ItemDetailVideoPostViewHolder video", this.toString())
                            itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)?.loadImage(videoThumbnail) {}
                            uri = Uri.parse(video)

                            videoPath = video
                        }
                    }
                }
            }

            // The listener receives the path, not the playback position; the logged resume
            // position is not passed on.
            itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoFullscreen)?.setOnClickListener {
                Log.e("ItemDetailVideoPostViewHolder", "ivChildVideoFullscreen ${helper?.latestPlaybackInfo?.resumePosition}")
                listener(
                    itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoFullscreen),
                    CallBackData(
                        videoPath
                    ),
                    ActionClick.REQUEST_VIDEO_FULL_SCREEN
                )
            }
        }
    }

    private fun requestViewWarningPost(
        data: PersonalHomeData,
        view: View,
        listener: (View, CallBackData, ActionClick) -> Unit,
        dataViewHolder: PersonalHomeData
    ) {
        // Clearing the flag on the shared data object lets the next bind of this item go straight
        // to the video branch.
        data.is_warning = 0
        view.findViewById<View>(R.id.warningPost)?.toGone()
        // The listener gets the uuid and the REQUEST_VIEW_WARNING_POST action; this class does not
        // rebind the item itself.
        listener(
            view.findViewById<AppCompatTextView>(R.id.tvViewWarningPost)!!,
            CallBackData(dataViewHolder.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }

    /**
     * Both warning taps end in the same request; the clicked view passed as it is not used.
     */
    private fun onViewWarningPostClick(
        data: PersonalHomeData, view: View,
        listener: (View, CallBackData, ActionClick) -> Unit,
        dataViewHolder: PersonalHomeData, it: View?
    ) {
        requestViewWarningPost(data, view, listener, dataViewHolder)
    }

    private fun onWarningImageClick(
        data: PersonalHomeData, view: View,
        listener: (View, CallBackData, ActionClick) -> Unit,
        dataViewHolder: PersonalHomeData, it: View?
    ) {
        requestViewWarningPost(data, view, listener, dataViewHolder)
    }

    /**
     * The player should start only when the ToroUtil visible offset is above 0.8; for example,
     * 0.75 returns false and 0.85 returns true.
     */
    override fun wantsToPlay(): Boolean {
        val visibleAreaOffset = ToroUtil.visibleAreaOffset(this, itemView.parent)
        Log.d("CoreToroPlayerViewHolder", "ToroPlayer wantsToPlay visible= $visibleAreaOffset")
        return visibleAreaOffset > 0.8F
    }

    /**
     * Codes: 0 shows the pause icon while playing, 1 the play icon, 2 the replay icon; any other
     * value leaves that icon unchanged.
     */
    private fun updatePlayButton(state: Int) {
        when (state) {
            0 -> itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.changeChildIcon(TypeCustomTouchableView.IcVideoPause.type)//pause
            1 -> itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.changeChildIcon(TypeCustomTouchableView.IcVideoPlay.type)//play
            2 -> itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.changeChildIcon(TypeCustomTouchableView.IcVideoReplay.type)//replay
        }
        // The volume icon is resynced on every call, so after a rebind it matches the helper's
        // volume rather than the last tap.
        if (helper?.volume != 0F) {//open
            itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.changeChildIcon(
                TypeCustomTouchableView.IcVolumePostOn.type
            )
        } else {
            itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.changeChildIcon(
                TypeCustomTouchableView.IcVolumePostOff.type
            )
        }
    }

    /**
     * Public entry so code that holds this holder can stop and free its player without reaching
     * the inherited release.
     */
    fun onReleaseVideo() {
        release()
    }

    /**
     * The !! throws if the item layout has no pvPersonalDetail view.
     */
    override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.pvPersonalDetail)!!

    /**
     * Paused keeps the controls visible with the play icon and hides the thumbnail, so the last
     * video frame stays on screen.
     */
    override fun onVideoPause() {
        isReadyPlaying = false
        updatePlayButton(1)
        itemView.findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
        itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)?.toGone()
        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.toVisible()
        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.toVisible()
    }

    /**
     * toInvisible keeps the controls' layout space while hidden, so the item does not shift when
     * they reappear.
     */
    override fun onVideoPreparing() {
        isReadyPlaying = false
        updatePlayButton(1)
        itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)?.toVisible()
        itemView.findViewById<ProgressBar>(R.id.loadingVideoPost)?.toVisible()

        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.toInvisible()
        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.toInvisible()
    }

    /**
     * The replay icon and isComplete together make the next pause-button tap call replay.
     */
    override fun onVideoCompleted() {
        isReadyPlaying = false
        updatePlayButton(2)
        itemView.findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
        itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)?.toGone()
        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.toVisible()
        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.toVisible()
        isComplete = true
    }

    /**
     * Also clears isComplete, covering playback that restarts without a tap on the pause button.
     */
    override fun onVideoPlaying() {
        isReadyPlaying = true
        isComplete = false
        updatePlayButton(0)
        itemView.findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
        itemView.findViewById<AppCompatImageView>(R.id.ivThumbVideoPost)?.toGone()
        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoPause)?.toVisible()
        itemView.findViewById<CustomTouchableView>(R.id.ivChildVideoVolume)?.toVisible()
    }
}
