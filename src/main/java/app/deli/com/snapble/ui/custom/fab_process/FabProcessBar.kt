/*
 * Inflates view_fab_process into itself when created and passes taps on the fabUpload button to a
 * plain Kotlin callback, while hideAllViews applies toGone to the relFabUpload container.
 */
package app.deli.com.snapble.ui.custom.fab_process

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabProcessBar(context: Context,
                    attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        FrameLayout.inflate(context, R.layout.view_fab_process, this)
    }

    /**
     * Each call sets a new listener on the button, so only the latest callback runs.
     */
    fun setOnClickListener(callback: () -> Unit) {
        findViewById<FloatingActionButton>(R.id.fabUpload).setOnClickListener {
            callback()
        }
    }

    override fun hideAllViews() {
        findViewById<RelativeLayout>(R.id.relFabUpload).toGone()
    }

}
