/*
 * Adjusts the view's measured size to fit a crop frame. The view scales both sides by the larger
 * of the two frame-to-view ratios. For example, a 1000x500 measure with a 300x400 frame gives
 * ratios 0.3 and 0.8, so the result is 800x400. A null or empty frame keeps the scale at 1.
 */
package app.deli.com.snapble.services.crop_image

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

class CropImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var frame: RectF?=null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = measuredHeight.toFloat()
        val width = measuredWidth.toFloat()


        val scaleWidth = if (frame!=null && !frame!!.isEmpty)  {
            frame!!.width() / width
        } else {
            1f
        }
        val scaleHeight = if (frame!=null && !frame!!.isEmpty)  {
            frame!!.height() / height
        } else {
            1f
        }

        val scale = max(scaleWidth, scaleHeight)
        val newWidth = width * scale
        val newHeight = height * scale

        setMeasuredDimension(newWidth.toInt(), newHeight.toInt())
    }

    /**
     * Only stores the frame. It takes effect on the next measure pass.
     */
    fun setFrame(frame: RectF) {
        this.frame = frame
    }

}
