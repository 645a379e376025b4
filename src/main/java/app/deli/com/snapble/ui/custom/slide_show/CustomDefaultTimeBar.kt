package app.deli.com.snapble.ui.custom.slide_show

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The player's progress bar (id exo_progress) in the slide show; rotate turns it with the video,
 * 0 for portrait slides and 90 for landscape ones.
 */
class CustomDefaultTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var rotate: Float
        get() = rotation
        set(value) {
            rotation = value
        }
}
