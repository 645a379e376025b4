// Stand-in for ZoomImageView (k2): an AppCompatImageView that keeps its swipe and paging settings and
// its dismiss callback (plain: no zoom or swipe gestures, so the callback is not called).
package com.k2.zoomimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var swipeToDismissEnabled = false
    private var disallowPagingWhenZoomed = false
    private var onDismiss: (() -> Unit)? = null

    fun setSwipeToDismissEnabled(enabled: Boolean) {
        swipeToDismissEnabled = enabled
    }

    fun setDisallowPagingWhenZoomed(disallow: Boolean) {
        disallowPagingWhenZoomed = disallow
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }
}
