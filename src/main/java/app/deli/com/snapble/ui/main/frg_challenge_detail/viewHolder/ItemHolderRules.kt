/*
 * Shows challenge rules in a WebView: onBindData sets up the view and loads the given URL, and
 * update later loads a new URL into the same view.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import android.webkit.WebView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ItemHolderRules(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindData(content: Any?,
                   onClickCallBack: ((v: View, data: CallBackData, actionClick: ActionClick) -> Unit)) {
        content?.apply {
            // `content` must be a String; any other type makes this cast throw.
            val url = content as String
            val webView = itemView.findViewById<WebView>(R.id.wvChalDetRule)
            webView.apply {
                settings.loadsImagesAutomatically = true
                settings.javaScriptEnabled = true
                scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = true
                // With an empty URL nothing is loaded, so the view keeps its previous page.
                if (url.length > 0) loadUrl(url)
            }
        }
    }
    /**
     * Only loads; the JavaScript and scroll settings stay on the view from an earlier onBindData.
     */
    fun update(url:String){
        val webView = itemView.findViewById<WebView>(R.id.wvChalDetRule)
        webView.loadUrl(url)
    }
}
