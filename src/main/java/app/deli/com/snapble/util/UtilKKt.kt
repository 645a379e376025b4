/*
 * Draws an overlay centred on the receiver bitmap itself and returns that same instance; Canvas
 * requires the receiver to be mutable and otherwise throws IllegalStateException.
 */
package app.deli.com.snapble.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

fun Bitmap.addOverlayToCenter(overlayBitmap: Bitmap): Bitmap? {
    val overlayBitmapWidth: Int = overlayBitmap.width
    val overlayBitmapHeight: Int = overlayBitmap.height
    val marginLeft = (this.width * 0.5 - overlayBitmapWidth * 0.5).toFloat()
    val marginTop = (this.height * 0.5 - overlayBitmapHeight * 0.5).toFloat()
    val canvas = Canvas(this)
    canvas.drawBitmap(this, Matrix(), null)
    canvas.drawBitmap(overlayBitmap, marginLeft, marginTop, null)
    return this
}
