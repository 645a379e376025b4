/*
 * Inflates a day, hour, minute and second layout and fills it with fixed text when created.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView

class CustomCountdownText(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        FrameLayout.inflate(
            context, R.layout.custom_item_time_count_down_text, this
        )
        setTime()
    }

    /**
     * Writes constant two-digit strings and takes no input; nothing in this class changes them
     * later. A field whose id is missing from the layout is skipped.
     */
    fun setTime(){
        findViewById<AppCompatTextView>(R.id.tvDayTime)?.text = "07"
        findViewById<AppCompatTextView>(R.id.tvHourTime)?.text = "20"
        findViewById<AppCompatTextView>(R.id.tvMinTime)?.text = "32"
        findViewById<AppCompatTextView>(R.id.tvSecTime)?.text = "00"
    }
    override fun hideAllViews() {

    }
}
