package app.deli.com.snapble.services.crop_image

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Shows a bitmap filling the frame (centre crop); crop() hands the listeners the part of the
 * bitmap that the frame shows.
 */
class CropLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val listeners = mutableListOf<OnCropListener>()
    private var bitmap: Bitmap? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
    }

    fun intView() {
        imageView.setImageBitmap(bitmap)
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
        if (source == null || width == 0 || height == 0) {
            listeners.forEach { it.onFailure(null, "no image to crop") }
            return
        }
        try {
            // The frame's aspect ratio decides the centred part kept from the bitmap.
            val frameRatio = width.toFloat() / height
            var cropWidth = source.width
            var cropHeight = (cropWidth / frameRatio).toInt()
            if (cropHeight > source.height) {
                cropHeight = source.height
                cropWidth = (cropHeight * frameRatio).toInt()
            }
            val result = Bitmap.createBitmap(
                source, (source.width - cropWidth) / 2, (source.height - cropHeight) / 2,
                cropWidth.coerceAtLeast(1), cropHeight.coerceAtLeast(1)
            )
            listeners.forEach { it.onSuccess(result) }
        } catch (e: Exception) {
            listeners.forEach { it.onFailure(e, e.message) }
        }
    }
}
