/*
 * Shows either the terms page or the privacy page in one of two WebViews that share a single
 * title. Each init method hides the other WebView and sets the matching title. It then makes its
 * own WebView visible and sizes it to two thirds of the screen height. Finally it loads the URL
 * with the API client's base headers. hideAllViews hides both WebViews, so the panel can be reset
 * before either init method is called again.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class BottomWebView(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.layout_bottom_web_view, this)
    }

    /**
     * initPrivacyWebView mirrors this method with the two WebView ids swapped and lb_term2 as the
     * title, so a change to the WebView settings or the sizing usually has to be made in both.
     */
    fun initTermWebView(activity: Activity?, url: String) {
        val displayMetrics = DisplayMetrics()
        // When activity is null, nothing fills the metrics and heightPixels stays at 0, so the
        // WebView below is given a height of 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        findViewById<WebView>(R.id.wvPrivacyPolicy)?.apply {
            toGone(this)
        }

        findViewById<AppCompatTextView>(R.id.tvTitle)?.apply {
            text = resources.getText(R.string.lb_term1)
        }

        findViewById<WebView>(R.id.wvTermConditions)?.apply {
            toVisible(this)

            layoutParams?.apply {
                // The multiply comes first, so integer division truncates only once; for a 1920 px
                // screen, 1920 * 2 / 3 = 1280 px.
                this.height = height * 2 / 3
            }

            settings?.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
            }

            webViewClient = WebViewClient()
            val additionalHttpHeaders = AppApiHelper.getBaseHeader()
            this.loadUrl(url, additionalHttpHeaders)
        }
    }

    fun initPrivacyWebView(activity: Activity?, url: String) {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        findViewById<WebView>(R.id.wvTermConditions)?.apply {
            toGone(this)
        }

        findViewById<AppCompatTextView>(R.id.tvTitle)?.apply {
            text = resources.getText(R.string.lb_term2)
        }

        // Only this view is made visible; the terms WebView was hidden above, so at most one of
        // the two is shown after this call.
        findViewById<WebView>(R.id.wvPrivacyPolicy)?.apply {
            toVisible(this)

            layoutParams?.apply {
                this.height = height * 2 / 3
            }

            settings?.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
            }

            webViewClient = WebViewClient()
            val additionalHttpHeaders = AppApiHelper.getBaseHeader()
            this.loadUrl(url, additionalHttpHeaders)
        }
    }

    /**
     * The title text is left as it is; only the two WebViews are hidden.
     */
    override fun hideAllViews() {
        findViewById<WebView>(R.id.wvTermConditions)?.apply {
            toGone(this)
        }
        findViewById<WebView>(R.id.wvPrivacyPolicy)?.apply {
            toGone(this)
        }
    }
}
