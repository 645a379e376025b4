/*
 * Lays out a bottom bar for the event explore screen and manages a search result label with a
 * remove icon. The two adapter setup methods just run the given callback at once. showResultSearch
 * reveals the label and icon, fills in the query, and wires the icon to hide both again and then
 * notify the caller.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomItemBotEvent(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_item_bot_explore_event, this)
    }

    override fun hideAllViews() {
    }

    fun initFilterAdapter(callback: () -> Unit) {
        callback()
    }

    fun initEventContainerAdapter(callback: () -> Unit) {
        callback()
    }

    /**
     * When s is blank the label keeps its previous text. Otherwise the "xxx" placeholder in the
     * string resource is replaced by the query.
     */
    fun showResultSearch(s: String, callback: () -> Unit) {
        if (findViewById<AppCompatTextView>(R.id.tvResult).visibility == GONE && findViewById<CustomIconChat>(
                R.id.icRemove
            ).visibility == GONE
        ) {
            findViewById<AppCompatTextView>(R.id.tvResult)?.toVisible()
            findViewById<CustomIconChat>(R.id.icRemove)?.toVisible()
        }

        if (s.isNotBlank()) {
            findViewById<AppCompatTextView>(R.id.tvResult)?.text =
                resources.getString(R.string.lb_search_result_post).replace("xxx", s)
        }

        // The listener is replaced on each call, so only the latest callback fires.
        findViewById<CustomIconChat>(R.id.icRemove).setOnClickListener {
            hideResultView()
            callback()
        }
    }

    fun hideResultView() {
        findViewById<AppCompatTextView>(R.id.tvResult)?.toGone()
        findViewById<CustomIconChat>(R.id.icRemove)?.toGone()
    }
}
