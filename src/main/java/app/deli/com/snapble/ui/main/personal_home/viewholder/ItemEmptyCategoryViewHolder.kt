/*
 * Category holder whose bindEmptyData override ignores its title and image id.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

class ItemEmptyCategoryViewHolder(view: View) : BaseItemCategoryViewHolder(view) {

    override fun bindEmptyData(title: String, imageId: Int) {
    }
}
