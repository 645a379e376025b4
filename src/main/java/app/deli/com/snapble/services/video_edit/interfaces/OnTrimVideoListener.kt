/*
 * Reports that trimming started, an error message, a cancellation, or the result video path.
 */
package app.deli.com.snapble.services.video_edit.interfaces

interface OnTrimVideoListener {
    fun onError(message: String)

    fun onTrimStarted()

    fun getResult(videoUrl: String)

    fun cancelAction()
}
