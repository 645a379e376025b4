/*
 * Loads the given URL into an embedded WebView with JavaScript, wide viewport and pinch zoom
 * enabled. The headers from AppApiHelper.getBaseHeader are sent with the request. A null URL
 * returns before any setting changes.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.AppApiHelper
import com.github.dhl.linkablelog.Log

class ItemDetailContentChallengeViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: String?) {
        Log.v("TEST", "ItemDetailContentChallengeViewHolder bindData= $data")

        data ?: return
        itemView.findViewById<WebView>(R.id.wvContentMainChallenge)?.apply {
            settings?.apply {
                loadWithOverviewMode = true
                setSupportZoom(true)
                useWideViewPort = true
                javaScriptEnabled = true
                // Pinch zoom stays available through builtInZoomControls while the on-screen zoom
                // buttons are hidden.
                displayZoomControls = false
                builtInZoomControls = true
            }

            // A plain WebViewClient keeps navigation from links inside this WebView instead of
            // handing it to another app.
            webViewClient = WebViewClient()
            loadUrl(
                data,
                AppApiHelper.getBaseHeader()
            )
        }
    }
}
