/*
 * Replaces the inherited smooth scroll with a LinearSmoothScroller that stops when the target
 * item's leading edge lines up with the list's start, horizontally or vertically.
 */
package app.deli.com.snapble.util.custom

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose smoothScrollToPosition brings the target item to the start.
 */
open class LinearLayoutManagerWithSmoothScroller @JvmOverloads constructor(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // Delegating to the layout manager tells the scroller which way to move toward an item
            // that is not laid out yet, including in reversed layouts.
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
                this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)

            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        // The target position must be set before the scroll starts.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
