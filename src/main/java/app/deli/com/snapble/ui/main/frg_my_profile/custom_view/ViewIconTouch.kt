/*
 * Provides a reusable icon tile: a container view that wraps an inner image and is configured from
 * XML attributes when it is inflated. The constructor reads the styled attributes by position and
 * sets the image and an optional background. It then applies the tint and the two sizes only where
 * the attribute was present, using -1 to mean absent. Public methods let callers resize the
 * container and the image, swap the image from a drawable or a URL, and attach or toggle click
 * handling.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.custom_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.util.loadImage

class ViewIconTouch @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    FrameLayout(context, attr) {
    init {
        inflate(context, R.layout.view_item_my_profile_touchable, this)
        // Attributes are read by index: 0 is the background, 1 the container size, 2 the image
        // size, 3 the image and 4 the tint. Because recycle runs at the end of this block, nothing
        // may read the array after it.
        context.theme.obtainStyledAttributes(attr, R.styleable.CustomIconTouch, 0, 0).apply {
            // default drawable for main view
            val src = getDrawable(3)

            val tint = getColor(4, -1)
            val coverSize = getDimension(1, -1f)
            val innerSize = getDimension(2, -1f)
            refreshImageDrawable(src)
            val background = getDrawable(0)

            background?.let {
                refreshImageBackground(background)
            }

            // The color filter is set after the drawable, so it tints the image that was just
            // assigned.
            if (tint != -1) refreshColorImage(tint)
            if (coverSize != -1f) refreshCoverSize(coverSize)
            if (innerSize != -1f) refreshInnerSize(innerSize)

            recycle()
        }
    }

    fun refreshInnerSize(innerW: Float) {
        // Width and height get the same value, truncated by toInt, so 47.9 becomes 47 px.
        // requestLayout is needed so the changed params are measured again.
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem).layoutParams.height = innerW.toInt()
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem).layoutParams.width = innerW.toInt()
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem).requestLayout()
    }

    fun refreshCoverSize(coverW: Float) {
        findViewById<View>(R.id.llMyContainerTouchable).layoutParams.height = coverW.toInt()
        findViewById<View>(R.id.llMyContainerTouchable).layoutParams.width = coverW.toInt()
        findViewById<View>(R.id.llMyContainerTouchable).requestLayout()
    }

    private fun refreshColorImage(color: Int) {
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem).setColorFilter(color)
    }

    fun refreshImageBackground(bg: Drawable?) {
        if (bg == null) return
        findViewById<View>(R.id.llMyContainerTouchable).background = bg
    }

    fun refreshImageDrawable(d: Drawable?) {
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem).setImageDrawable(d)
    }

    fun refreshImageDrawable(url: String?) {
        // A null or blank URL returns early and keeps the image already shown. Any other URL loads
        // at the 512 size with an empty completion callback.
        if (url.isNullOrBlank()) return
        val img = findViewById<AppCompatImageView>(R.id.ivMyProChildItem)
        img.loadImage(url, TypeImageSize.Value512.size) { }
    }

    /**
     * Only the container receives the callback. The image view gets performClick once, at the
     * moment this method is called.
     */
    fun setOnClickListener(callback: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem)?.run {
            performClick()
        }

        findViewById<View>(R.id.llMyContainerTouchable)?.run {
            this.setOnClickListener {
                callback.invoke()
            }
        }
    }

    fun disableClick() {
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem)?.isClickable = false
        findViewById<View>(R.id.llMyContainerTouchable).isClickable = false
    }

    fun enableClick() {
        findViewById<AppCompatImageView>(R.id.ivMyProChildItem)?.isClickable = true
        findViewById<View>(R.id.llMyContainerTouchable).isClickable = true
    }
}
