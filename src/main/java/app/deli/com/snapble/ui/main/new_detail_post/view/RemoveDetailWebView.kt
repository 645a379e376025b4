/*
 * Callback that detaches the captured web view from the fragment's customDetailPostView, doing
 * nothing when that view is null.
 */
package app.deli.com.snapble.ui.main.new_detail_post.view

import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomWebView

internal class RemoveDetailWebView(
    private val fragment: FrgCoreNewDetailPost,
    private val webView: CustomWebView
) : () -> Unit {
    override fun invoke() {
        fragment.customDetailPostView?.removeView(webView)
    }
}
