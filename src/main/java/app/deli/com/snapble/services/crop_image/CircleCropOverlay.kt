/*
 * Draws a circular crop shape and its guide lines for CropOverlay. Both drawing methods centre a
 * circle in the view whose diameter is the larger side of frame. drawBorder also adds a 3x3 grid
 * whose lines stop where they meet the circle. If frame is null, nothing is drawn.
 */
package app.deli.com.snapble.services.crop_image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class CircleCropOverlay @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        cropOverlayAttrs: AttributeSet? = attrs
): CropOverlay(context, attrs, defStyleAttr, cropOverlayAttrs) {
    override fun drawCrop(canvas: Canvas, paint: Paint) {
        // With no frame yet, the crop area is left undrawn.
        frame?: return
        val centerX = measuredWidth / 2f
        val centerY = measuredHeight / 2f
        val size = max(frame!!.width().toDouble(), frame!!.height().toDouble()).toFloat()
        canvas.drawCircle(centerX, centerY, size / 2, paint)
    }

    override fun drawBorder(canvas: Canvas, paint: Paint) {
        frame?: return

        val rectWidth = frame!!.width()
        val rectHeight = frame!!.height()

        // The frame is centred in the view. For example, a width of 1000 and a frame width of 300
        // give left 350 and right 650.
        val left = (width - rectWidth) / 2
        val top = (height - rectHeight) / 2
        val right = (width + rectWidth) / 2
        val bottom = (height + rectHeight) / 2

        val centerX = measuredWidth / 2f
        val centerY = measuredHeight / 2f
        val size = max(rectWidth.toDouble(), rectHeight.toDouble()).toFloat()
        canvas.drawCircle(centerX, centerY, size / 2, paint)

        // inset that keeps the grid lines inside the circle
        val x = (size / 2) - sqrt((size / 2.0).pow(2.0).toFloat() - (size / 6.0).pow(2.0).toFloat())

        // draw a 3x3 grid on the selected image
        // draw horizontal grid lines
        canvas.drawLine(left + x, top + rectHeight / 3, right - x, top + rectHeight / 3, paint)
        canvas.drawLine(left + x, top + 2 * rectHeight / 3, right - x, top + 2 * rectHeight / 3, paint)
        // draw vertical grid lines
        canvas.drawLine(left + rectWidth / 3, top + x, left + rectWidth / 3, bottom - x, paint)
        canvas.drawLine(left + 2 * rectWidth / 3, top + x, left + 2 * rectWidth / 3, bottom - x, paint)
    }

}
