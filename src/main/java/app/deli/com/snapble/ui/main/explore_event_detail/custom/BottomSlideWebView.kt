/*
 * Shows a web page inside a bottom panel that has a progress bar and a tappable container used to
 * close it. The host calls initWebViewContent with a URL and a listener. That call first wires the
 * container tap and then sets up and loads the WebView. A tap on the container shows the progress
 * bar and reports REQUEST_CLOSE_BOTTOM_SLIDE_WEB_VIEW, with an empty CallBackData, through that
 * listener. showLoading and hideLoading only toggle the progress bar, which they look up by id.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class BottomSlideWebView(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        inflate(context, R.layout.layout_bottom_slide_web_view, this)
    }

    override fun hideAllViews() {}

    /**
     * The close tap is wired before the WebView is touched, so the listener still works if the
     * WebView setup below fails.
     */
    fun initWebViewContent(url: String, listener: (View, CallBackData, ActionClick) -> Unit) {

        val container = findViewById<ConstraintLayout>(R.id.containerBottom)
        container?.setOnClickListener {
            // The bar shown here stays visible until hideLoading runs again; within this view,
            // that happens only at the end of initWebViewContent.
            showLoading()
            listener.invoke(
                this, CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE_WEB_VIEW
            )
        }

        // Any exception thrown while looking up, configuring or loading the WebView is caught and
        // discarded, and execution goes on to hideLoading.
        runCatching {
            findViewById<WebView>(R.id.webViewContent)?.apply {
                toVisible(this)
                settings.apply {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                    loadWithOverviewMode = true
                }
                // The same base headers the API client uses go out with the page request.
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // opening an external browser.
                webViewClient = WebViewClient()
                val additionalHttpHeaders = AppApiHelper.getBaseHeader()
                this.loadUrl(url, additionalHttpHeaders)
            }
        }
        // loadUrl only starts an asynchronous load, so the bar is hidden as soon as the request is
        // issued, not when the page finishes.
        hideLoading()

    }

    fun showLoading() {
        findViewById<ProgressBar>(R.id.loadingItem)?.apply {
            toVisible(this)
        }
    }

    fun hideLoading() {
        findViewById<ProgressBar>(R.id.loadingItem)?.apply {
            toGone(this)
        }
    }

    fun closeWebView(callback: () -> Unit) {

    }


}
