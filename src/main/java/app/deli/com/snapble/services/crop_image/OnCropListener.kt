/*
 * Callback for crop results: success gets the cut bitmap, failure an optional exception and
 * message.
 */
package app.deli.com.snapble.services.crop_image

import android.graphics.Bitmap

interface OnCropListener {
    fun onSuccess(bitmap: Bitmap)

    fun onFailure(e: Exception?, msg: String?)
}
