/*
 * Reports that cropping started, its progress as a Float, an error, a cancellation, or the output
 * path string.
 */
package app.deli.com.snapble.services.video_edit.interfaces

interface OnCropVideoListener {
    fun onError(message: String)
    fun getResult(outputUrl: String)
    fun onCropStarted()
    fun cancelAction()
    fun onProgress(progress: Float)
}
