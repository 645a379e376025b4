/*
 * Shows location entries, or an empty placeholder, as rows of a RecyclerView built on CoreAdapter.
 * Each item's type carries a layoutId, and that id is used as the view type. onCreateViewHolder
 * builds the view from that id and picks a holder class. onBindViewHolder then casts the item to
 * the subclass that matches that holder. Location rows receive the listener given to the
 * constructor, while the empty row receives only a title and an image id.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListLocationContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeLocationContainer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildLocationViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyLocationViewHolder

class ListLocationAdapter(
    private val data: List<ItemListLocationContainerData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so an item whose hashCode is -7 gets the
        // id -7L.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val currentData = data[position]
        when (holder) {
            is ItemEmptyLocationViewHolder -> {
                // This holder is created for every view type other than ITEM_CHILD_LOCATION's
                // layoutId, so the cast only holds while non-location items are ItemEmpty; a null
                // title or imageId makes the !! below throw NullPointerException.
                currentData as ItemListLocationContainerData.ItemEmpty
                holder.bindEmptyData(
                    title = currentData.title!!,
                    imageId = currentData.imageId!!
                )
            }
            is ItemChildLocationViewHolder -> {
                // The location row keeps the same listener lambda for clicks, so every row reports
                // to the one callback with its own View, CallBackData and ActionClick.
                holder.bindLocationData(
                    location = (currentData as ItemListLocationContainerData.ItemLocation).data,
                    listener = listener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)

        return when (viewType) {
            TypeLocationContainer.ITEM_CHILD_LOCATION.layoutId -> ItemChildLocationViewHolder(view = view)
            else -> ItemEmptyLocationViewHolder(view = view)
        }
    }
}
