/*
 * Provides text view helpers: an unread-count badge capped at "99+" and compact HTML rendering.
 */
package app.deli.com.snapble.util

import android.text.Html
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.displayUnreadWithText(numbUnreadNoti: Int) {
    // A count of zero or less calls toGone. For example, 150 shows "99+" and 5 shows "5".
    if (numbUnreadNoti > 0) {
        toVisible()
        if (numbUnreadNoti > 99) {
            text = "99+"
        } else {
            text = numbUnreadNoti.toString()
        }
    } else {
        toGone()
    }
}


fun TextView.setHtmlText(data: String) {
    // Html.FROM_HTML_MODE_COMPACT needs API level 24 or higher.
    text = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
}
