package app.deli.com.snapble.services.crop_image

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A picture filling the layout (centre-cropped) under a circle crop frame. crop() cuts the part of
 * the picture inside the frame and hands it to the listeners.
 */
class CropLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = CropImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val overlay = CircleCropOverlay(context)
    private val listeners = mutableListOf<OnCropListener>()
    private var bitmap: Bitmap? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
    }

    /**
     * Lays the picture and the frame out again, e.g. after the layout was hidden.
     */
    fun intView() {
        requestLayout()
        overlay.invalidate()
    }

    fun resetCropImageView() {
        bitmap = null
        imageView.setImageDrawable(null)
    }

    fun addOnCropListener(listener: OnCropListener) {
        listeners.add(listener)
    }

    fun crop() {
        val source = bitmap
        val frame = overlay.frame
        if (source == null || frame == null || width == 0 || height == 0) {
            listeners.forEach { it.onFailure(null, "Nothing to crop") }
            return
        }
        try {
            // CENTER_CROP scales the picture to cover the view and centres it.
            val scale = max(width.toFloat() / source.width, height.toFloat() / source.height)
            val offsetX = (width - source.width * scale) / 2
            val offsetY = (height - source.height * scale) / 2
            val left = ((frame.left - offsetX) / scale).roundToInt().coerceIn(0, source.width - 1)
            val top = ((frame.top - offsetY) / scale).roundToInt().coerceIn(0, source.height - 1)
            val right = ((frame.right - offsetX) / scale).roundToInt().coerceIn(left + 1, source.width)
            val bottom = ((frame.bottom - offsetY) / scale).roundToInt().coerceIn(top + 1, source.height)
            val cropped = Bitmap.createBitmap(source, left, top, right - left, bottom - top)
            listeners.forEach { it.onSuccess(cropped) }
        } catch (e: Exception) {
            listeners.forEach { it.onFailure(e, e.message) }
        }
    }
}
