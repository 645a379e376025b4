package app.deli.com.snapble.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.ceil

open class DynamicImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        // Height keeps the drawable's aspect ratio; width 300 with a 200x100 drawable gives 150.
        // Without a drawable the default measurement applies.
        val h = ceil((w.toFloat() * d.intrinsicHeight / d.intrinsicWidth).toDouble()).toInt()
        setMeasuredDimension(w, h)
    }
}
