// Stand-in for the OpenGL camera recorder's builder (a camera device): collects the settings and builds the plain recorder.
package app.deli.com.snapble.services.video_filter.camerarecorder

import android.app.Activity
import android.opengl.GLSurfaceView

class GPUCameraRecorderBuilder(private val activity: Activity, private val surfaceView: GLSurfaceView) {
    private var listener: CameraRecordListener? = null
    private var lensFacing = LensFacing.BACK
    private var videoWidth = 720
    private var videoHeight = 1280

    fun cameraRecordListener(listener: CameraRecordListener): GPUCameraRecorderBuilder = apply { this.listener = listener }

    fun videoSize(width: Int, height: Int): GPUCameraRecorderBuilder = apply { videoWidth = width; videoHeight = height }

    /**
     * Both sizes are ignored here, while the library's builder uses them to pick the camera's
     * preview resolution.
     */
    fun cameraSize(width: Int, height: Int): GPUCameraRecorderBuilder = this

    fun lensFacing(lensFacing: LensFacing): GPUCameraRecorderBuilder = apply { this.lensFacing = lensFacing }

    fun build(): GPUCameraRecorder = GPUCameraRecorder(surfaceView, listener, lensFacing, videoWidth, videoHeight)
}
