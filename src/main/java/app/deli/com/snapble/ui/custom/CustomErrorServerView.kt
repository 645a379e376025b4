/*
 * An error view with back and retry buttons that hands each tap to a callback from the caller;
 * hideAllViews is empty because this view has nothing to hide.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore

class CustomErrorServerView(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        inflate(context, R.layout.custom_item_error_server, this)

        this.findViewById<CustomButtonExplore>(R.id.btnBack)?.apply {
            // Runs once when the view is built, before any click callback is attached.
            setTextColor(R.color.cl42)
        }
    }

    fun onBackClick(callback: () -> Unit) {
        this.findViewById<CustomButtonExplore>(R.id.btnBack)?.apply {
            setOnClickListener {
                callback()
            }
        }
    }

    /**
     * Calling this again replaces the previous retry listener.
     */
    fun onRetryClick(callback: () -> Unit) {
        this.findViewById<CustomButtonExplore>(R.id.btnRetry)?.apply {
            setOnClickListener {
                callback()
            }
        }
    }

    override fun hideAllViews() {
    }
}
