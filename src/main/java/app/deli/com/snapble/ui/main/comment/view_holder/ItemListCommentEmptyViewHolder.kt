/*
 * Shows the empty-state message for a comment list. A blank title falls back to the no-data string
 * resource at the larger text size. Any other title is shown as given at the default size.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R

class ItemListCommentEmptyViewHolder(view: View) : BaseCommentViewHolder(view) {
    override fun bindData(title: String) {
        itemView.apply {
            when {
                // isBlank also matches whitespace-only titles, so "  " shows the fallback text.
                title.isBlank() -> {
                    findViewById<AppCompatTextView>(R.id.tvEmptyData)?.text = resources.getString(R.string.lb_text_no_data)
                    // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX and is
                    // not scaled a second time.
                    findViewById<AppCompatTextView>(R.id.tvEmptyData)?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.super_extra_text_size)
                    )
                }
                else -> {
                    findViewById<AppCompatTextView>(R.id.tvEmptyData)?.text = title
                    findViewById<AppCompatTextView>(R.id.tvEmptyData)?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.default_text_size)
                    )
                }
            }
        }
    }
}
