/*
 * Sizes an image view so its height follows the current drawable's proportions at whatever width
 * the parent offers, and measures normally when no drawable is set.
 */
package app.deli.com.snapble.util.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class AspectRatioImageView : AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            // The width is taken as offered whatever its mode, and the height spec is not read.
            // For example, width 300 with a 200x100 drawable gives ceil(300*100/200) = 150.
            val count = MeasureSpec.getSize(widthMeasureSpec)
            // Height follows the drawable's aspect ratio at the measured width
            setMeasuredDimension(count, (ceil((count.toFloat() * d.intrinsicHeight).toDouble() / d.intrinsicWidth).toInt()))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
