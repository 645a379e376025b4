// Stand-in for the GPUImage OpenGL view (a renderer): shows the image as is in an ImageView; filters are not applied.
package app.deli.com.snapble.services.image_filter

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import app.deli.com.snapble.services.image_filter.filter.GPUImageFilter

open class GPUImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var bitmap: Bitmap? = null
    private var currentFilter: GPUImageFilter? = null
    private var ratio = 0f

    fun setImage(bitmap: Bitmap?) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
    }

    fun setFilter(filter: GPUImageFilter?) {
        currentFilter = filter
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    fun requestRender() {
        invalidate()
    }

    fun onPause() {
    }

    fun onResume() {
    }

    /**
     * Hands back the current image (the stand-in applies no filter).
     */
    fun takeScreenShoot(callback: (Bitmap?) -> Unit) {
        callback(bitmap)
    }
}
