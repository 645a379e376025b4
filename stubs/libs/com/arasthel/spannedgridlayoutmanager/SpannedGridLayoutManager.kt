// Stand-in for SpannedGridLayoutManager (arasthel): a GridLayoutManager; an item takes as many spans
// as its SpanSize width (heights are not spanned).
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
