/*
 * Binds a video post in the personal home feed and drives its playback through
 * CoreToroPlayerViewHolder. bindVideoData releases the base helper, binds the child view and sets
 * uri from either the shared post's video or the post's own video. It calls play with sound muted
 * whenever a preview URL exists. The four onVideo callbacks then switch the spinner, thumbnail and
 * play icon to match the playback state. lastPosition and listener keep the last bind's values so
 * onVideoCompleted can send REQUEST_NEXT_VIDEO. The media container's height follows the video's
 * ratio.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildVideo
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView
import com.skydoves.transformationlayout.TransformationLayout

class ItemVideoPersonalHomeViewHolder(
    view: View
) : CoreAdapter.CoreToroPlayerViewHolder(view) {

    /**
     * Holds the position from the most recent bindVideoData, which is the position
     * onVideoCompleted reports.
     */
    private var lastPosition: Int = 0
    /**
     * Stays null until the first bind; until then onVideoCompleted invokes nothing.
     */
    private var listener: ((View, CallBackData, ActionClick) -> Unit)? = null

    fun bindVideoData(data: PersonalHomeData, onItemClick: (View, CallBackData, ActionClick) -> Unit, pos: Int) {
        listener = onItemClick
        with(itemView) {

            lastPosition = pos
            // The base class's helper is released before the new item is bound. It is released
            // again on click, before the detail request goes out.
            helper?.release()

            findViewById<CustomItemChildVideo>(R.id.customVideoPersonalHome)?.setVideoData(data, onItemClick)

            setOnClickListener {

                helper?.release()
                val transitionItemImage =
                    findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)

                onItemClick.invoke(
                    itemView, CallBackData(
                        position = pos,
                        dataPersonalHome = data,
                        view = transitionItemImage
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }

            checkPostShareAnotherPost(data, {
                findViewById<AppCompatImageView>(R.id.imgPostShare)?.toVisible()
            },{
                findViewById<AppCompatImageView>(R.id.imgPostShare)?.toGone()
            })
        }

        // Defaults to square. When a video object exists, its ratio replaces this value, and that
        // ratio may be null, which skips the constraint update below.
        var aspectRatio: String? = "1:1"
        // Cleared first so that an item with no video object does not keep the previous item's
        // uri.
        uri = null
        // A shared post takes its video from the original post
        if (data.attachmentData?.post != null) {
            data.attachmentData?.post?.attachment?.video?.apply {
                aspectRatio = ratio
                itemView.findViewById<CustomShimmerImage>(R.id.imvVideoImage)
                    .changeTypeImage(
                        videoThumbnail,
                        TypeCustomShimmerImage.TypeRoundImageShape.shape,
                        null
                    )
                // With no preview, nothing is played. The spinner is hidden, and the thumbnail and
                // play icon are shown.
                if (preview.isNullOrBlank()) {
                    uri = null
                    itemView.findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
                    itemView.findViewById<CustomShimmerImage>(R.id.imvVideoImage)?.toVisible()
                    itemView.findViewById<CustomTouchableView>(R.id.imgPlayVideo)?.toVisible()
                } else {
                    // A non-blank preview becomes the uri, and playback starts muted during the
                    // bind itself.
                    uri = Uri.parse(preview)
                    isMute = true
                    play()
                }
            }
        } else {
            // Repeats the shared-post steps, applied to the post's own video.
            data.attachmentData?.video?.apply {
                aspectRatio = ratio
                itemView.findViewById<CustomShimmerImage>(R.id.imvVideoImage)
                    .changeTypeImage(
                        videoThumbnail,
                        TypeCustomShimmerImage.TypeRoundImageShape.shape,
                        null
                    )
                if (preview.isNullOrBlank()) {
                    uri = null
                    itemView.findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
                    itemView.findViewById<CustomShimmerImage>(R.id.imvVideoImage)?.toVisible()
                    itemView.findViewById<CustomTouchableView>(R.id.imgPlayVideo)?.toVisible()
                } else {
                    uri = Uri.parse(preview)
                    isMute = true
                    play()
                }
            }
        }

        // The ratio is applied by cloning containerMedia's constraints, changing the player's
        // ratio and applying them back. For example, "16:9" becomes "H,16:9", so the player's
        // height is computed from its width as width × 9 / 16.
        if (aspectRatio != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(itemView.findViewById(R.id.containerMedia) as ConstraintLayout)
            constraintSet.setDimensionRatio(
                itemView.findViewById<PlayerView>(R.id.pvVideoPlayer).id,
                "H,$aspectRatio"
            )
            constraintSet.applyTo(itemView.findViewById(R.id.containerMedia) as ConstraintLayout)
        }
    }

    override fun getPlayerView(): View {
        return itemView.findViewById<PlayerView>(R.id.pvVideoPlayer)
    }

    /**
     * On completion, the spinner and thumbnail are hidden and the play icon shown. The callback
     * then receives lastPosition with REQUEST_NEXT_VIDEO.
     */
    override fun onVideoCompleted() {
        with(itemView) {
            findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
            findViewById<CustomShimmerImage>(R.id.imvVideoImage)?.toGone()
            findViewById<CustomTouchableView>(R.id.imgPlayVideo)?.toVisible()
            Log.d("VIDEO_HOME", "ItemVideoPersonalHomeViewHolder onVideoCompleted")
            listener?.invoke(itemView, CallBackData(
                    position = lastPosition
                ),
                ActionClick.REQUEST_NEXT_VIDEO
            )
        }
    }

    /**
     * Sets the same visibilities as onVideoPlaying: the spinner and thumbnail are hidden and the
     * play icon stays visible.
     */
    override fun onVideoPause() {
        with(itemView) {
            Log.d("VIDEO_HOME", "ItemVideoPersonalHomeViewHolder onVideoPause")
            findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
            findViewById<CustomShimmerImage>(R.id.imvVideoImage)?.toGone()
            findViewById<CustomTouchableView>(R.id.imgPlayVideo)?.toVisible()
        }
    }

    override fun onVideoPlaying() {
        with(itemView) {
            Log.d("VIDEO_HOME", "ItemVideoPersonalHomeViewHolder onVideoPlaying")
            findViewById<ProgressBar>(R.id.loadingVideoPost)?.toGone()
            findViewById<CustomShimmerImage>(R.id.imvVideoImage)?.toGone()
            findViewById<CustomTouchableView>(R.id.imgPlayVideo)?.toVisible()
        }
    }

    /**
     * While preparing, the spinner and thumbnail are shown. The play icon becomes INVISIBLE rather
     * than GONE, so it keeps its layout space.
     */
    override fun onVideoPreparing() {
        with(itemView) {
            Log.d("VIDEO_HOME", "ItemVideoPersonalHomeViewHolder onVideoPreparing")
            findViewById<ProgressBar>(R.id.loadingVideoPost)?.toVisible()
            findViewById<CustomShimmerImage>(R.id.imvVideoImage)?.toVisible()
            findViewById<CustomTouchableView>(R.id.imgPlayVideo)?.toInvisible()
        }
    }
}
