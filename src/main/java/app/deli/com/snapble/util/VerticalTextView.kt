/*
 * Measures and draws a text view turned a quarter turn counter-clockwise. Measuring swaps the two
 * specs and the resulting sizes, and drawing rotates the canvas before painting the text layout.
 */
package app.deli.com.snapble.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view drawn turned a quarter turn, reading from bottom to top.
 */
class VerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec limits the line length, as if the text ran horizontally.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        canvas.save()
        // Moving the origin to the bottom-left and then rotating by -90° makes the text run
        // upward.
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}
