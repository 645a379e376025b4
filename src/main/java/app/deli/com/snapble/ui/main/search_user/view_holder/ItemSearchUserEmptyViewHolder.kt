/*
 * Holder whose bindEmptyData override leaves the row view as inflated.
 */
package app.deli.com.snapble.ui.main.search_user.view_holder

import android.view.View

class ItemSearchUserEmptyViewHolder(view: View) : BaseSearchUserViewHolder(view) {

    override fun bindEmptyData() {
        itemView.apply {
        }
    }
}
