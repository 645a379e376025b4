/*
 * A single callback, visible only inside its module, signalling that a video is prepared.
 */
package app.deli.com.snapble.services.video_edit.interfaces

internal interface OnVideoListener {
    fun onVideoPrepared()
}
