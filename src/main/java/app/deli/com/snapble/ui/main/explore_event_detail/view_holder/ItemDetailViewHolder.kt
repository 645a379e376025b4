/*
 * Turns an HTML event detail into plain text for tvDetail and lets that text view scroll within
 * its own bounds. A private helper can pair the text view with a LockableNestedScrollView, so the
 * outer container stops scrolling while a finger is down on the text.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.LockableNestedScrollView
import app.deli.com.snapble.util.setTextAsync

class ItemDetailViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override fun bindDetailData(
        content: String,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        with(itemView) {
            var detail: CharSequence = ""
            // Blank content skips parsing and leaves detail as "". Otherwise FROM_HTML_MODE_LEGACY
            // separates block-level elements with blank lines.
            if (content.isNotBlank()) {
                detail = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            }

            // toString() drops the spans that Html.fromHtml produced, so bold, links and other
            // markup are lost and only the characters are passed on.
            setTextAsync(findViewById(R.id.tvDetail), detail.toString())
            // Unlike the lookups above, this one has no ?. so the layout must contain tvDetail or
            // this line throws.
            findViewById<AppCompatTextView>(R.id.tvDetail).movementMethod = ScrollingMovementMethod()
        }
    }

    private fun scrollTextView(
        textView: AppCompatTextView,
        nested: LockableNestedScrollView
    ) {
        // Returning v.onTouchEvent keeps the text view's own handling of the touch. Scrolling of
        // nested is turned off on ACTION_DOWN and turned back on only on ACTION_UP.
        textView.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> nested.setScrollingEnabled(true)
                MotionEvent.ACTION_DOWN -> nested
                    .setScrollingEnabled(false)
            }
            v.onTouchEvent(event)
        }

    }
}
