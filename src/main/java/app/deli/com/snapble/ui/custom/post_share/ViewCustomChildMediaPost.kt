/*
 * Shows one media preview tile for a post, with separate setters for an image, a video and an
 * album. Each setter loads the preview picture and sets the overlays: the volume icon is always
 * hidden, and the play icon is shown for video and album. If a video has no thumbnail, a frame is
 * extracted on a background thread and posted back to the UI thread. frameVideoUrl records which
 * video that frame belongs to, so any later setter call turns a late result into a no-op.
 */
package app.deli.com.snapble.ui.custom.post_share

import android.content.Context
import android.util.AttributeSet

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class ViewCustomChildMediaPost(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    override fun hideAllViews() {

    }

    // The video whose frame the image waits for; a later setter clears it, so a late frame is dropped.
    private var frameVideoUrl: String? = null

    /**
     * Clears the pending frame token first, so a video frame still being extracted cannot
     * overwrite this image.
     */
    fun setImageData(url: String?) {
        frameVideoUrl = null
        findViewById<RoundedImageView>(R.id.imgSharePostReview).loadImage(
            url
        ) {

        }
        findViewById<CustomTouchableView>(R.id.iv_image_volume).toGone()
        findViewById<CustomTouchableView>(R.id.iv_image_play).toGone()
    }

    fun setVideoThumb(thumbUrl: String?, videoUrl: String?) {
        // Set only when a frame will be fetched. For example, setVideoThumb(null, A) followed by
        // setImageData(x) makes the token null, so A's frame is dropped on arrival.
        frameVideoUrl = if (thumbUrl.isNullOrEmpty()) videoUrl else null
        if(!thumbUrl.isNullOrEmpty()) {
            findViewById<RoundedImageView>(R.id.imgSharePostReview).loadImage(
                thumbUrl
            ) {

            }
        } else {
            // get video frame
            val imageView = findViewById<RoundedImageView>(R.id.imgSharePostReview)
            // Frame extraction runs off the UI thread, and post returns the result to the UI
            // thread before touching the view.
            Thread {
                val frame = CommonUtils.retriveVideoFrameFromVideo(videoUrl ?: "")
                imageView.post {
                    // Skips the frame if the view was detached or another setter has since
                    // replaced the requested video.
                    if (imageView.isAttachedToWindow && frameVideoUrl == videoUrl) {
                        Glide.with(context)
                            .asBitmap()
                            .load(frame)
                            .into(imageView)
                    }
                }
            }.start()
        }
        findViewById<CustomTouchableView>(R.id.iv_image_volume).toGone()
        findViewById<CustomTouchableView>(R.id.iv_image_play).toVisible()
    }

    fun setAlbumData(url: String?) {
        frameVideoUrl = null
        findViewById<RoundedImageView>(R.id.imgSharePostReview).loadImage(
            url
        ) {

        }
        findViewById<CustomTouchableView>(R.id.iv_image_volume).toGone()
        findViewById<CustomTouchableView>(R.id.iv_image_play).toVisible()
    }

    init {
        inflate(context, R.layout.view_create_post_child_media, this)
    }

    /**
     * Overloads the View method with a plain lambda and attaches it only to the preview image, not
     * to the whole tile.
     */
    fun setOnClickListener(callback: () -> Unit) {
        findViewById<RoundedImageView>(R.id.imgSharePostReview)?.setOnClickListener { callback.invoke() }
    }
}
