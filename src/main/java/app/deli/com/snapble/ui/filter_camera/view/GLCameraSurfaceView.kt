/*
 * Turns touches on the GL camera surface into focus taps and pinch-zoom spacing for one registered
 * listener. The view makes itself its own touch listener and keeps a one-finger or two-finger
 * state in mode. It reports zoom only for moves made while that state is two-finger.
 */
package app.deli.com.snapble.ui.filter_camera.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.deli.com.snapble.services.video_filter.camerarecorder.CameraUtils

/**
 * Click focus & gesture zoom for GLSurfaceView
 */

class GLCameraSurfaceView : GLSurfaceView, View.OnTouchListener {

    val NONE = 0
    val POINT = 1
    val ZOOM = 2
    /**
     * Any pointer lifting resets this to NONE, so a zoom ends as soon as either of the two fingers
     * leaves.
     */
    var mode = NONE
    private var touchListener: TouchListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnTouchListener(this)
    }

    fun setTouchListener(touchListener: TouchListener) {
        this.touchListener = touchListener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // With no listener set, every event is still consumed, so no other handler sees these
        // touches.
        if (touchListener == null) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mode = POINT
                // The view's size is sent with the event so the focus point can be measured
                // against the surface.
                touchListener?.onTouch(event, v.width, v.height)
            }
            MotionEvent.ACTION_POINTER_DOWN -> mode = ZOOM
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> mode = NONE
            MotionEvent.ACTION_MOVE -> if (mode == ZOOM) {
                touchListener ?: return true
                // CameraUtils computes the spacing from the event's pointers, and the listener
                // receives it on every move while zooming.
                touchListener?.onZoom(CameraUtils.getFingerSpacing(event))
            }
            else -> {
            }
        }
        return true
    }

    interface TouchListener {
        fun onZoom(space: Float)
        fun onTouch(event: MotionEvent, width: Int, height: Int)
    }
}
