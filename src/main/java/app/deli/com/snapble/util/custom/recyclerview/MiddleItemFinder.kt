/*
 * A scroll listener that waits for scrolling to settle. It then scans only the currently attached
 * children of the linear layout manager and hands the adapter position of the child centred
 * closest to the shifted midpoint to MiddleItemCallback.
 */
package app.deli.com.snapble.util.custom.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * When a scroll comes to rest, finds the item whose centre is nearest the list's centre (moved by
 * offset pixels) and reports its adapter position.
 */
class MiddleItemFinder(
    private val context: Context,
    private val layoutManager: LinearLayoutManager,
    private val offset: Int,
    private val callback: MiddleItemCallback
) : RecyclerView.OnScrollListener() {

    interface MiddleItemCallback {
        fun scrollFinished(middleElement: Int)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val horizontal = layoutManager.orientation == RecyclerView.HORIZONTAL
        // Example: a vertical list 1000 px tall with an offset of 50 is measured against y = 550.
        // A negative offset moves the point toward the start.
        val middle = (if (horizontal) recyclerView.width else recyclerView.height) / 2 + offset
        var nearest = RecyclerView.NO_POSITION
        var nearestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // Child bounds are relative to the RecyclerView, like middle. Margins and item
            // decorations are left out.
            val centre = if (horizontal) (child.left + child.right) / 2 else (child.top + child.bottom) / 2
            val distance = Math.abs(centre - middle)
            // The strict comparison means that on a tie the child scanned first wins.
            if (distance < nearestDistance) {
                nearestDistance = distance
                nearest = layoutManager.getPosition(child)
            }
        }
        // With no attached children, nothing is reported.
        if (nearest != RecyclerView.NO_POSITION) callback.scrollFinished(nearest)
    }
}
