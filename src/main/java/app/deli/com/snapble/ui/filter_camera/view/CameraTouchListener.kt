/*
 * Forwards taps and pinch spacing from the camera surface view to the activity's recorder, where
 * they become manual focus and zoom.
 */
package app.deli.com.snapble.ui.filter_camera.view

import android.view.MotionEvent
import com.github.dhl.linkablelog.Log

internal class CameraTouchListener(
        private val activity: FilterCameraActivity
) : GLCameraSurfaceView.TouchListener {

    override fun onTouch(event: MotionEvent, width: Int, height: Int) {
        // The safe call drops the touch while the recorder is null, so touches made before it
        // exists have no effect.
        activity.gpuCameraRecorder?.changeManualFocusPoint(event.x, event.y, width, height)
    }

    override fun onZoom(space: Float) {
        Log.d(TAG, "onZoom :: $space")
        activity.gpuCameraRecorder?.changeZoomByFinger(space)
    }

    companion object {
        private const val TAG = "FilterCameraActivity"
    }
}
