/*
 * Passes every touch on the view to a GestureDetector. Its inner listener turns single taps into
 * onClick and qualifying flings into one of four swipe hooks that subclasses override. The empty
 * defaults make each hook optional.
 */
package app.deli.com.snapble.util.touch

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A touch listener that reports taps and flings in the four directions. Override the ones needed.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onClick() {}

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true claims the gesture. Otherwise onTouch returns false and the view gets no
         * later events from which to detect taps or flings.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // The larger axis decides the direction. For example, dx = 150 and dy = -40 count as
            // horizontal, and at over 100 px/s this calls onSwipeRight.
            if (abs(dx) > abs(dy)) {
                if (abs(dx) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (abs(dy) < SWIPE_THRESHOLD || abs(velocityY) < SWIPE_VELOCITY_THRESHOLD) return false
                if (dy > 0) onSwipeDown() else onSwipeUp()
            }
            return true
        }
    }

    companion object {
        /**
         * Both limits are raw pixels, or pixels per second, with no density scaling.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
