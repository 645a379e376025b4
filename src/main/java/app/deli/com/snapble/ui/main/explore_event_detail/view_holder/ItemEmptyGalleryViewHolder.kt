/*
 * Extends BaseGalleryViewHolder with a bindEmptyData that ignores title and imageId and changes no
 * views.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

class ItemEmptyGalleryViewHolder(view: View) : BaseGalleryViewHolder(view) {

    override fun bindEmptyData(title: String, imageId: Int) {
        with(itemView) {

        }
    }
}
