package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.recyclerview.widget.GridLayoutManager

fun ExploreEventFragment.refreshEventResultLayout() {
    val layoutManager = GridLayoutManager(context, 2)

    // The first four items fill the whole row, the rest share it in two columns
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // With 2 columns, positions 0 to 3 take a full row, positions 4 and 5 share the next row,
        // and 6 and 7 the one after.
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                0, 1, 2, 3 -> 2
                else -> 1
            }
        }
    }
    updateLayoutManager(layoutManager)
    eventContainerAdapter?.notifyDataSetChanged()
}
