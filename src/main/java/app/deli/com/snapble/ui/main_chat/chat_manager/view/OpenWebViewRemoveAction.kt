/*
 * Callback that detaches one custom web view from the chat fragment's containerChat layout when
 * invoked.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomWebView

internal class OpenWebViewRemoveAction(
        private val fragment: ChatManagerFragment,
        private val csWebView: CustomWebView
) : () -> Unit
{
    override fun invoke() {
        // The fragment must still have a view, or !! throws. If containerChat is not found,
        // nothing is removed.
        fragment.view!!.findViewById<ConstraintLayout>(R.id.containerChat)?.removeView(csWebView)
    }
}
