/*
 * Holder for a post with no viewable content. Its bind override puts a fixed no-content label into
 * the placeholder text view.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

class ItemDetailNoContentPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {

    override fun bindingChildNoContent(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            // The label comes from resources alone; nothing from the post data is shown.
            findViewById<AppCompatTextView>(R.id.tvNoContent).text = resources.getString(R.string.lb_text_no_content)
        }
    }
}
