/*
 * Holder for an empty search-category slot; bindEmptyData ignores both its title and its image id.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

class ItemSearchCategoryEmptyViewHolder(view: View) :
    BaseSearchCategoryViewHolder(view) {

    override fun bindEmptyData(title: String, imageId: Int) {
    }
}
