// Stand-in for the video trimmer view (a video player and encoder): shows nothing; saving copies the whole source to the output and reports it as the result.
package app.deli.com.snapble.services.video_edit.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.deli.com.snapble.services.video_edit.interfaces.OnTrimVideoListener
import app.deli.com.snapble.services.video_edit.interfaces.OnVideoListener

import java.io.File

class VideoTrimmer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var trimListener: OnTrimVideoListener? = null
    private var videoListener: OnVideoListener? = null
    private var source: String? = null
    private var maxDuration = 0
    private var minDuration = 0

    fun setOnTrimVideoListener(listener: OnTrimVideoListener): VideoTrimmer = apply { trimListener = listener }

    internal fun setOnVideoListener(listener: OnVideoListener): VideoTrimmer = apply { videoListener = listener }

    /**
     * The prepared callback fires at once, and only if a video listener was set before this call;
     * the library's trimmer instead reports it later, once its player has loaded the video.
     */
    fun setVideoURI(path: String): VideoTrimmer = apply {
        source = path
        videoListener?.onVideoPrepared()
    }

    fun setVideoInformationVisibility(visible: Boolean): VideoTrimmer = this

    fun setMaxDuration(seconds: Int): VideoTrimmer = apply { maxDuration = seconds }

    fun setMinDuration(seconds: Int): VideoTrimmer = apply { minDuration = seconds }

    fun onSaveVideo(outputPath: String) {
        val listener = trimListener
        listener?.onTrimStarted()
        try {
            File(source ?: "").copyTo(File(outputPath), overwrite = true)
            listener?.getResult(outputPath)
        } catch (e: Exception) {
            listener?.onError(e.message ?: "trim failed")
        }
    }

    fun onCancelClicked() {
        trimListener?.cancelAction()
    }

    fun destroy() {
        trimListener = null
        videoListener = null
    }
}
