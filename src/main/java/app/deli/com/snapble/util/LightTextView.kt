/*
 * A text view that takes the app's light Roboto font when constructed.
 */
package app.deli.com.snapble.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.deli.com.snapble.R

/**
 * A text view in the light Roboto face.
 */
class LightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        // This runs after the superclass has applied attrs, so a typeface given in XML is
        // replaced.
        typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
    }
}
