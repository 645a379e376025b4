package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The filter bar above the golden-ball voting list; the event screen only shows or hides it.
 */
class CustomSpinnerGoldenBall(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs)
