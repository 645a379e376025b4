/*
 * Shows each voting player as a web view that renders the player's HTML content. All rows share
 * one view type, so every row uses ItemSlideFootballViewHolder, which is inner so it can reach the
 * adapter's listener. Binding configures the web view, routes its downloads to the listener as
 * ACTION_DOWNLOAD_VIDEO, and attaches a VideoEnabledWebChromeClient tied to the adapter-wide
 * videoLayout. It then loads the content.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.VideoEnabledWebChromeClient
import app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball.VideoEnabledWebView
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

class SlideFootballAdapter(
    val videoLayout: ViewGroup,
    private val data: List<ItemListEventContainerData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size

    /**
     * Constant for every position, so onCreateViewHolder is always called with this layout.
     */
    override fun getItemViewType(position: Int): Int = R.layout.layout_detail_football_player

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val model = data[position]
        // Only ItemVotingPlayer items are bound. Other item kinds leave the holder as it was
        // created or recycled.
        if (model is ItemListEventContainerData.ItemVotingPlayer){
            (holder as? ItemSlideFootballViewHolder)?.onBindDetailPlayerData(videoLayout, model.data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return ItemSlideFootballViewHolder(view)
    }

    @SuppressLint("SetJavaScriptEnabled")
    inner class ItemSlideFootballViewHolder (view: View) : CoreViewHolder(view) {

        fun onBindDetailPlayerData(videoLayout: ViewGroup, data: VotingData) {
            val webView = itemView.findViewById<VideoEnabledWebView>(R.id.wvPlayerContent)
            if (webView != null) {
                val webSettings = webView.settings
                // JavaScript is turned on so the loaded HTML can run scripts. The lint warning for
                // this is suppressed on the class.
                webSettings.javaScriptEnabled = true
                webSettings.setSupportZoom(false)
                webSettings.builtInZoomControls = true
                webSettings.displayZoomControls = false

                webSettings.loadWithOverviewMode = true

                // The download URL is wrapped in CallBackData and passed to the adapter's listener
                // rather than handled by the web view itself.
                webView.setDownloadListener { url, _, _, _, _ ->
                    listener.invoke(webView, CallBackData(url), ActionClick.ACTION_DOWNLOAD_VIDEO)
                }
            }

            // The chrome client receives the row's nonVideoLayout, the videoLayout shared from the
            // adapter, and the row's web view.
            val webChromeClient = VideoEnabledWebChromeClient(
                itemView.findViewById<RelativeLayout>(R.id.nonVideoLayout),
                videoLayout, itemView.findViewById<VideoEnabledWebView>(R.id.wvPlayerContent)
            )

            // Apply the custom the web chrome client
            itemView.findViewById<VideoEnabledWebView>(R.id.wvPlayerContent)?.webChromeClient = webChromeClient
            // Null content loads an empty page. The null base URL and history URL leave both
            // unset, and the page is typed as UTF-8 HTML.
            itemView.findViewById<VideoEnabledWebView>(R.id.wvPlayerContent)?.loadDataWithBaseURL(
                null,
                data.content ?: "",
                "text/html",
                "UTF-8",
                null
            )
        }

        fun stopWebView(){
            // There is no null check here, so the row layout must contain wvPlayerContent or this
            // call throws.
            itemView.findViewById<VideoEnabledWebView>(R.id.wvPlayerContent).reload()
        }

    }
}
