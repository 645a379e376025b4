/*
 * Renders one deal-detail row by parsing a String item as legacy-mode HTML into the row's text
 * view.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ItemHolderFrgDealDetail(view: View) : CoreAdapter.CoreViewHolder(view) {

    fun bindView(data: Any?) {
        // Null or non-String data leaves the view's previous text in place.
        when (data) {
            is String -> {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDDetail)?.text =
                    Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }
}
