/*
 * Callback that receives the View when a guide is dismissed.
 */
package app.deli.com.snapble.ui.main.act_main.view.showcase.listener

import android.view.View

interface GuideListener {
    fun onDismiss(view: View)
}
