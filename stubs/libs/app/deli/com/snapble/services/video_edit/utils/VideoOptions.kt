// Stand-in for the ffmpeg-based video tools (a video encoder): trimming encodes nothing; the source is copied whole to the output and reported as the result.
package app.deli.com.snapble.services.video_edit.utils

import android.content.Context

import app.deli.com.snapble.services.video_edit.interfaces.OnTrimVideoListener

import java.io.File

class VideoOptions(private val context: Context) {

    fun trimVideo(startPosition: String, endPosition: String, inputPath: String, outputPath: String, listener: OnTrimVideoListener?) {
        listener?.onTrimStarted()
        try {
            File(inputPath).copyTo(File(outputPath), overwrite = true)
            listener?.getResult(outputPath)
        } catch (e: Exception) {
            listener?.onError(e.message ?: "trim failed")
        }
    }
}
