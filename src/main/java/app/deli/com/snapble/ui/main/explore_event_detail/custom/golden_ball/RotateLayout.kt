package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holder the full-screen player video is moved into (see VideoEnabledWebChromeClient).
 */
class RotateLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs)
