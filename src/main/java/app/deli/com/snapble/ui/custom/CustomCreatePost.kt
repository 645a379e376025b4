/*
 * A view that shows a thumbnail image loaded from a URL and hands taps on the thumbnail and the
 * reload button to callbacks from the caller. refreshData hides the thumbnail through hideAllViews
 * first, so a null URL leaves it gone and keeps the previous mediaPath.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import app.deli.com.snapble.R
import app.deli.com.snapble.util.ScalableImageView
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomCreatePost(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        inflate(context, R.layout.layout_custom_create_post, this)
    }

    fun refreshData(url: String?, isPhoto: Boolean) {
        hideAllViews()

        url?.let {
            findViewById<ScalableImageView>(R.id.ivThumb)?.toVisible()

            findViewById<ScalableImageView>(R.id.ivThumb)?.loadImage(url) {}

            // Stores the URL in the inherited mediaPath only when a URL was given.
            this.mediaPath = url
        }
    }

    fun hideReloadButton() {
        findViewById<ImageButton>(R.id.ibReload)?.toGone()
    }

    override fun hideAllViews() {
        findViewById<ScalableImageView>(R.id.ivThumb)?.toGone()
    }

    /**
     * Each call replaces the earlier thumbnail listener, and if the layout has no ivThumb nothing
     * is registered.
     */
    fun defineClickThumb(callback: () -> Unit) {
        findViewById<ScalableImageView>(R.id.ivThumb)?.apply {
            setOnClickListener {
                callback.invoke()
            }
        }
    }

    fun defineClickReload(callback: () -> Unit) {
        findViewById<ImageButton>(R.id.ibReload)?.apply {
            setOnClickListener {
                callback.invoke()
            }
        }
    }
}
