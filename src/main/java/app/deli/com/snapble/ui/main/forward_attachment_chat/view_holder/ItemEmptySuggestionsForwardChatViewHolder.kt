/*
 * Fills the empty-state text of the suggestions list. The text depends on whether a search key is
 * active.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R

class ItemEmptySuggestionsForwardChatViewHolder(view: View) :
        BaseSuggestionsForwardChatViewHolder(view) {
    override fun bindEmptyData(searchKey: String?) {
        with(itemView){
            // A null, empty or whitespace-only key shows the generic no-data string. Any other key
            // is put into the suggestion-search format resource by String.format, so the message
            // names the text the user searched for.
            if (searchKey.isNullOrBlank()) {
                findViewById<AppCompatTextView>(R.id.tvFrgFwdSuggestionsNoData).text =
                        itemView.resources.getString(R.string.lb_text_no_data)
            } else {
                findViewById<AppCompatTextView>(R.id.tvFrgFwdSuggestionsNoData).text =
                        String.format(
                                itemView.resources.getString(R.string.lb_no_data_search_suggestion),
                                searchKey
                        )
            }
        }
    }
}
