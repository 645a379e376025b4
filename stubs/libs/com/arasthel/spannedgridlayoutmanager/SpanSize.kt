// Stand-in for SpannedGridLayoutManager SpanSize: an item's width and height in spans.
package com.arasthel.spannedgridlayoutmanager

data class SpanSize(val width: Int, val height: Int)
