/*
 * Overrides bindData with an empty body, so title and imageId are ignored.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

class ItemListEmptySearchPersonalHomeViewHolder(view: View) :
    BasePersonalHomeSearchViewHolder(view) {
    override fun bindData(
        title: String,
        imageId: Int
    ) {
    }
}
