/*
 * Replaces the container layout with a two-column grid whose first four positions span both
 * columns, then redraws all items.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.recyclerview.widget.GridLayoutManager

internal fun ExploreEventFragment.eventVotingResultLayoutUpdate() {
    val groupNum = 2
    val layoutManager = GridLayoutManager(context, groupNum)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                // Positions 0 to 3 take the full span of 2; from position 4 on, items take one
                // column each, so positions 4 and 5 share a row.
                0,1,2,3 -> 2
                else -> 1
            }
        }
    }
    updateLayoutManager(layoutManager)
    eventContainerAdapter?.notifyDataSetChanged()
}
