/*
 * Hands a time value, its max and a scale, all as floats, to one callback.
 */
package app.deli.com.snapble.services.video_edit.interfaces

interface OnProgressVideoListener {
    fun updateProgress(time: Float, max: Float, scale: Float)
}
