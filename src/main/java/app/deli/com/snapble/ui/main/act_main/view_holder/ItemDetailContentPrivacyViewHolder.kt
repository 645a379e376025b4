/*
 * Renders an HTML string into the description label using legacy parsing, which separates block
 * elements with blank lines. A null string leaves the label unchanged.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import com.github.dhl.linkablelog.Log

class ItemDetailContentPrivacyViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: String?) {
        Log.v("TEST", "ItemDetailContentViewHolder bindData= $data")

        data ?: return
        itemView.findViewById<AppCompatTextView>(R.id.lbDescription)?.text = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
    }
}
