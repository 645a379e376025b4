/*
 * Hosts the maintenance layout and lets a caller attach a retry action to btnRetry; each
 * onRetryClick call replaces the previous listener, and hideAllViews does nothing here.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.deli.com.snapble.R

import kotlinx.android.synthetic.main.custom_item_maintenance.view.*

class CustomMaintenanceView(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        FrameLayout.inflate(context, R.layout.custom_item_maintenance, this)
    }

    fun onRetryClick(callback: () -> Unit) {
        btnRetry?.setOnClickListener { callback() }
    }

    override fun hideAllViews() {}
}
