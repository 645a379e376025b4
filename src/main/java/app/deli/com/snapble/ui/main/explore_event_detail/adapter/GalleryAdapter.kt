/*
 * Lists gallery thumbnails, a see-all tile and an empty state, choosing each by the item's layout
 * id used as its view type. onCreateViewHolder maps that id to one of three holders, and unknown
 * ids fall to the empty holder. onBindViewHolder then casts the item to the data class paired with
 * that holder. Unlike the other two adapters, the listener here takes non-null CallBackData and
 * ActionClick.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListGalleryContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListGalleryContainerData.*
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeGalleryContainer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildGallerySeeAllViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildGalleryViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyGalleryViewHolder

class GalleryAdapter(
    private val data: List<ItemListGalleryContainerData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) :
    CoreAdapter() {


    /**
     * The hashCode is widened to Long, so equal hashes give equal ids.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view =
            createViewFromDynamicLayoutId(viewType, parent)
        // Branches are checked in order, and unmatched ids fall to the empty holder, whose binding
        // then requires an ItemEmpty item.
        return when {

            viewType == TypeGalleryContainer.ITEM_CHILD_GALLERY.layoutId -> {
                ItemChildGalleryViewHolder(view)
            }

            viewType == TypeGalleryContainer.ITEM_CHILD_GALLERY_SEE_ALL.layoutId -> {
                ItemChildGallerySeeAllViewHolder(view)
            }

            else -> {
                ItemEmptyGalleryViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: CoreViewHolder,
        position: Int
    ) {
        data[position].also { item ->
            when {

                holder is ItemEmptyGalleryViewHolder -> {
                    item as ItemEmpty
                    // The !! throws NullPointerException if either field is null, so empty items
                    // must set both title and imageId.
                    holder.bindEmptyData(
                        item.title!!,
                        item.imageId!!
                    )
                }

                holder is ItemChildGalleryViewHolder -> {
                    item as ItemGallery
                    holder.bindGalleryData(item.data, listener)
                }
                holder is ItemChildGallerySeeAllViewHolder -> {
                    item as ItemGallerySeeAll
                    // The see-all tile is bound with the whole galleries list rather than a single
                    // entry.
                    holder.bindGallerySeeAllData(item.galleries,listener)

                }
            }
        }
    }
}
