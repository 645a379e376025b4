/*
 * Removes the given web view from the fragment's containerAll layout. It must run while the
 * fragment's view exists, because view!! throws otherwise, and a missing container is skipped.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.view

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomWebView

class RemoveWebViewAction(
        private val fragment: SettingGroupChatFragment,
        private val csWebView: CustomWebView
) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<ConstraintLayout>(R.id.containerAll)?.removeView(csWebView)
    }
}
