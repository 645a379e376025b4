// Stand-in for SpannedGridLayoutManager (arasthel): a GridLayoutManager; an item takes as many spans
// as its SpanSize width (heights are not spanned). Like the real one, which keeps its scroll offset in
// pixels rather than an anchor item, a list at its start shows the items added there.
package com.arasthel.spannedgridlayoutmanager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpannedGridLayoutManager(orientation: Orientation, spans: Int) : GridLayoutManager(
    null, spans, if (orientation == Orientation.VERTICAL) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false
) {
    enum class Orientation { VERTICAL, HORIZONTAL }

    open class SpanSizeLookup(var lookupFunction: ((Int) -> SpanSize)? = null) {
        open fun getSpanSize(position: Int): SpanSize = lookupFunction?.invoke(position) ?: SpanSize(1, 1)
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        // Here the rows already carry their new positions: the first row was item 0 when it now is item itemCount.
        val first = getChildAt(0) ?: return
        val start = if (orientation == RecyclerView.VERTICAL) getDecoratedTop(first) - paddingTop else getDecoratedLeft(first) - paddingLeft
        if (positionStart == 0 && getPosition(first) == itemCount && start >= 0) scrollToPosition(0)
    }

    @get:JvmName("getSpannedSpanSizeLookup")
    @set:JvmName("setSpannedSpanSizeLookup")
    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    (value?.getSpanSize(position)?.width ?: 1).coerceIn(1, spanCount)
            })
        }
}
