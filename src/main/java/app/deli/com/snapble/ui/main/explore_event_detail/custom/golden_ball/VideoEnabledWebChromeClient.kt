/*
 * The two overrides work as a pair: onShowCustomView keeps the view and callback the page hands
 * over, and onHideCustomView uses them to put the layouts back and notify the page.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Shows a page's full-screen video in videoLayout, hiding nonVideoLayout until the video leaves
 * full screen.
 */
class VideoEnabledWebChromeClient(
    private val nonVideoLayout: View?,
    private val videoLayout: ViewGroup?,
    private val webView: VideoEnabledWebView?
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        customView = view
        customViewCallback = callback
        nonVideoLayout?.visibility = View.INVISIBLE
        videoLayout?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout?.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        customView?.let { videoLayout?.removeView(it) }
        videoLayout?.visibility = View.INVISIBLE
        nonVideoLayout?.visibility = View.VISIBLE
        // The callback is told only after the layouts are swapped back; clearing both fields
        // afterwards means a second hide finds no view to remove and no callback to call.
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        webView?.requestFocus()
    }
}
