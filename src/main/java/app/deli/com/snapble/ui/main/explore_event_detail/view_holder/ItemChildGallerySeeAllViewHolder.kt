/*
 * Binds the "see all" tile of an event gallery. When galleries exist, it sets the label and makes
 * the tile send the full gallery list to the listener with REQUEST_OPEN_LIST_GALLERY, so the next
 * screen can open without loading the list again.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventGalleryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemChildGallerySeeAllViewHolder(view: View) : BaseGalleryViewHolder(view) {

    override fun bindGallerySeeAllData(
        galleries: List<EventGalleryData>,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        with(this.itemView) {
            // An empty list changes nothing, so the label and click handler stay as the view
            // already had them.
            if (galleries.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvSeeAll)?.text = resources.getText(R.string.lb_see_all)
                findViewById<ConstraintLayout>(R.id.clGallerySeeAll)?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(sharingData = galleries),
                        ActionClick.REQUEST_OPEN_LIST_GALLERY
                    )
                }
            }
        }
    }

}
