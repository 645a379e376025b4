package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView for player pages whose videos may go full screen through VideoEnabledWebChromeClient.
 */
class VideoEnabledWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs)
