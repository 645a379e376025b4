/*
 * Fills the gallery section of the event detail with a horizontal list built from
 * ListEventGalleryData. The gallery items become entries in listGallery, and a trailing "see all"
 * entry is added when there are more pages. A new GalleryAdapter over that list is set on
 * rvGallery on every bind.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventGalleryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.GalleryAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListGalleryContainerData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemGalleryViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    /**
     * Lives as long as the holder, so it is shared across binds. It is cleared only when the new
     * data has galleries.
     */
    private val listGallery = mutableListOf<ItemListGalleryContainerData>()

    override fun bindGalleryData(
            data: ListEventGalleryData,
            listener: (View, CallBackData, ActionClick) -> Unit) {
        if (data.galleries.isNotEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.tvGallery)?.toVisible()
            itemView.findViewById<RecyclerView>(R.id.rvGallery)?.toVisible()
            itemView.findViewById<AppCompatTextView>(R.id.tvGallery)?.text = itemView.resources.getString(R.string.lb_title1_panel_gallery)
            listGallery.clear()
            listGallery.addAll(data.galleries.map { ItemListGalleryContainerData.ItemGallery(it) })
            data.pagination?.let {
                // The "see all" entry holds the same gallery list and is added only when
                // total_page is above 1. With a null pagination no entry is added. Example:
                // total_page 1 gives only the item entries; total_page 2 gives those entries plus
                // one "see all".
                if (it.total_page > 1) listGallery.add(ItemListGalleryContainerData.ItemGallerySeeAll(data.galleries))
            }

        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvGallery)?.toGone()
            itemView.findViewById<RecyclerView>(R.id.rvGallery)?.toGone()
        }
        // The adapter is rebuilt and reattached even when the section is hidden.
        val adapter = GalleryAdapter(listGallery, listener)
        itemView.findViewById<RecyclerView>(R.id.rvGallery)?.run {
            this.setRecycledViewPool(this.recycledViewPool)
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            // With no item animator, RecyclerView does no change animations for this list.
            this.itemAnimator = null
        }

    }


}
