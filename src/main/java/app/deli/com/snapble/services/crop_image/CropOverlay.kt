/*
 * Draws a dimming layer over the whole view, then lets the subclass clear the frame area with a
 * CLEAR paint and stroke its outline. frame is set each time the size changes, and it is null
 * until the first size is known, so readers must check for null. The frame is a centred square
 * whose side is a fixed fraction of the shorter view dimension.
 */
package app.deli.com.snapble.services.crop_image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Dims the picture outside the crop frame, a centred square, and outlines the frame. Subclasses
 * draw the frame's shape.
 */
abstract class CropOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    cropOverlayAttrs: AttributeSet? = attrs
) : View(context, attrs, defStyleAttr) {

    var frame: RectF? = null

    private val cropPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
    }

    init {
        // Gives the view its own offscreen buffer, so CLEAR erases only the dim layer drawn here
        // and the picture underneath shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 1080 by 1920 view, side is 1080 times 0.8, that is 864, giving a frame from (108,
        // 528) to (972, 1392).
        val side = min(w, h) * FRAME_RATIO
        frame = RectF((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        // The order matters: dimming after the clear would cover the hole, and clearing after the
        // border would erase the outline.
        canvas.drawColor(DIM_COLOR)
        drawCrop(canvas, cropPaint)
        drawBorder(canvas, borderPaint)
    }

    abstract fun drawCrop(canvas: Canvas, paint: Paint)

    abstract fun drawBorder(canvas: Canvas, paint: Paint)

    companion object {
        // Frame side as a fraction of the shorter view dimension.
        private const val FRAME_RATIO = 0.8f
        // Black at partial opacity, alpha 0x99 out of 0xFF, so the picture stays visible outside
        // the frame.
        private val DIM_COLOR = Color.argb(0x99, 0, 0, 0)
    }
}
