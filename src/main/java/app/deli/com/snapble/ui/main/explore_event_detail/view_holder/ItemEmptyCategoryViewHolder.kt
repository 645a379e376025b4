/*
 * Row holder extending BaseCategoryViewHolder whose bindEmptyData override leaves the item view
 * unchanged.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

class ItemEmptyCategoryViewHolder(view: View) : BaseCategoryViewHolder(view) {

    override fun bindEmptyData(title: String, imageId: Int) {
        with(itemView) {

        }
    }
}
