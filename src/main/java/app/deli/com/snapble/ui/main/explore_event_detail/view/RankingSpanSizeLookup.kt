package app.deli.com.snapble.ui.main.explore_event_detail.view

import androidx.recyclerview.widget.GridLayoutManager

// The first four items take the whole row of three spans
class RankingSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            // These widths need a span count of at least 3. GridLayoutManager rejects a span size
            // larger than its span count.
            0 -> 3
            1 -> 3
            2 -> 3
            3 -> 3
            else -> 1
        }
    }
}
