/*
 * View holder for an explore entry that has no items; it overrides the empty-data bind of
 * BaseListTypeViewHolder.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

class ItemListEmptyTypeViewHolder(view: View) : BaseListTypeViewHolder(view) {

    override fun bindEmptyData(title: String, imageId: Int) {
        itemView.apply {
        }
    }
}
