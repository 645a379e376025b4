/*
 * Abstract ConstraintLayout base built from a Context alone; subclasses must implement
 * hideAllViews.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

abstract class CustomViewNoneAtt(context: Context) : ConstraintLayout(context) {
    abstract fun hideAllViews()
}
