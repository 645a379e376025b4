/*
 * Gives an AppCompat edit text the bundled Roboto font resource's typeface, whether it is built in
 * code or inflated from a layout.
 */
package app.deli.com.snapble.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import app.deli.com.snapble.R

/**
 * An edit text in the regular Roboto face.
 */
class RegularEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        // This runs after the superclass has applied the XML attributes, so it replaces any
        // typeface or fontFamily set there.
        typeface = ResourcesCompat.getFont(context, R.font.roboto)
    }
}
