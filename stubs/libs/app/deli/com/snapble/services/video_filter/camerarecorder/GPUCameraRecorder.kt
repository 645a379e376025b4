// Stand-in for the OpenGL camera recorder (a camera device): opens no camera and records nothing; it reports what a camera without flash or zoom would.
package app.deli.com.snapble.services.video_filter.camerarecorder

import android.graphics.Bitmap
import android.opengl.GLSurfaceView

import app.deli.com.snapble.services.video_filter.composer.Rotation
import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter

class GPUCameraRecorder internal constructor(
    private val surfaceView: GLSurfaceView,
    private val listener: CameraRecordListener?,
    val lensFacing: LensFacing
) {
    var filter: GlFilter? = null
    val isFlashSupport: Boolean = false
    var flashMode: Boolean = false
        private set
    private var recording = false

    init {
        listener?.onGetFlashSupport(false)
        listener?.onGetCameraMaxZoom(0f)
    }

    fun start(filePath: String) {
        recording = true
        listener?.onRecordStart()
    }

    fun stop() {
        if (!recording) return
        recording = false
        listener?.onRecordComplete()
    }

    fun release() {
        stop()
        listener?.onCameraThreadFinish()
    }

    fun switchFlashMode() {
        if (isFlashSupport) flashMode = !flashMode
    }

    fun changeAutoFocus() {
    }

    fun changeManualFocusPoint(eventX: Float, eventY: Float, viewWidth: Int, viewHeight: Int) {
    }

    fun changeZoomLevel(level: Int) {
    }

    fun changeZoomByFinger(space: Float) {
    }

    /**
     * Hands back an empty frame of the preview's size.
     */
    fun takeShot(rotation: Rotation, callback: (Bitmap) -> Unit) {
        callback(Bitmap.createBitmap(surfaceView.width.coerceAtLeast(1), surfaceView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
    }
}
