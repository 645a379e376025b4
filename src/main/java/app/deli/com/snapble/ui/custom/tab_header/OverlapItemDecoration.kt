package app.deli.com.snapble.ui.custom.tab_header

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets neighbouring tab items overlap a little: every item but the first is pulled towards the
 * previous one by [overlapDp] (the tab list is laid out reversed, from the end edge).
 */
class OverlapItemDecoration(private val overlapDp: Int = 8) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val overlapPx = (overlapDp * view.resources.displayMetrics.density).toInt()
        outRect.set(0, 0, -overlapPx, 0)
    }
}
