/*
 * Holder for the empty explore row; binding leaves its view unchanged.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

class ItemAllEmptyExploreViewHolder(view: View) : BaseListAllViewHolder(view) {

    override fun bindEmptyData(title: String, imageId: Int) {
        itemView.apply {
        }
    }
}
