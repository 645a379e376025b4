/*
 * Shows a page in an embedded WebView with a title, a close icon and a loading spinner.
 * initWebView makes the WebView visible, applies configWebView and loads the URL with the headers
 * from AppApiHelper.getBaseHeader. The WebViewClient keeps navigation inside the view and uses two
 * local flags, so the spinner is hidden only when a load that no other navigation interrupted
 * finishes. LinkSpan lets styled text links pass their URL to a click handler.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomWebView(context: Context) : ConstraintLayout(context) {

    init {
        inflate(context, R.layout.custom_item_web_view, this)
    }

    fun initWebView(url: String) {
        val mWebView = findViewById<WebView>(R.id.wvContent)
        mWebView?.let {
            it.toVisible()
            configWebView()
            it.loadUrl(url, AppApiHelper.getBaseHeader())
        }
    }

    /**
     * initWebView runs this before loadUrl, so the client is in place before the first page
     * starts.
     */
    private fun configWebView() {
        findViewById<WebView>(R.id.wvContent)?.apply {

            // TEXT_AUTOSIZING exists only from API 19 (KITKAT), so older devices fall back to
            // NORMAL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            } else {
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }

            isFocusable = true
            isFocusableInTouchMode = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setSupportZoom(false)

            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // Both flags are locals captured by the client below, so each configWebView call
            // starts a fresh pair.
            var loadingFinished = true
            var redirect = false

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    loadingFinished = false
                    this@CustomWebView.findViewById<ProgressBar>(R.id.loading).toVisible()
                    //SHOW LOADING IF IT ISNT ALREADY VISIBLE
                }

                // Returning true stops the WebView's own navigation and loads the new URL through
                // loadUrl instead, which keeps links in this view. A URL requested while a page is
                // still loading marks a redirect.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    urlNewString: String?
                ): Boolean {
                    if (!loadingFinished) {
                        redirect = true
                    }

                    loadingFinished = false
                    urlNewString?.let { loadUrl(it) }
                    return true
                }

                // After a redirect, the next finish only clears the flag and leaves the spinner
                // showing; a later finish with no redirect pending hides it.
                override fun onPageFinished(view: WebView, url: String) {
                    if (!redirect) {
                        //HIDE LOADING
                        loadingFinished = true
                        this@CustomWebView.findViewById<ProgressBar>(R.id.loading).toGone()
                    } else { //REDIRECT IS TRUE
                        redirect = false
                    }
                }
            }
        }
    }

    /**
     * Styles the link with the branding colour and an underline. On click it passes a non-blank
     * URL to onSpanClick with REQUEST_OPEN_WEBVIEW_CONTENT and ignores a blank one.
     */
    class LinkSpan(val context: Context, val url: String, private val onSpanClick: (String, ActionClick) -> Unit) : URLSpan(url) {
        override fun onClick(widget: View) {
            if (getURL().isNotBlank()) onSpanClick(getURL(), ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = context.getColor(R.color.branding_color)
            ds.isUnderlineText = true
        }
    }

    /**
     * Replaces any earlier close listener.
     */
    fun onClose(callback: () -> Unit) {
        findViewById<CustomIconChat>(R.id.icClose).setOnClickListener { callback() }
    }

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tvTitle)?.text = title
    }
}
