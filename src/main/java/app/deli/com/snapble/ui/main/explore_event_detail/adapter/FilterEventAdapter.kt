/*
 * Shows a list of filter entries, using each item's layout id as its view type. Only the
 * ITEM_FILTER layout id produces a filter holder, and every other id produces the empty holder.
 * Binding then casts the item to the data class that matches the holder. Filter rows report
 * clicks, together with their position, to onClickItemWithCallback.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListFilterEventData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListFilterEventData.*
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeFilterEventData
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyFilterViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemFilterEventViewHolder

class FilterEventAdapter(
    private val data: List<ItemListFilterEventData>,
    private val onClickItemWithCallback: (View, CallBackData?, ActionClick?) -> Unit
) :
    CoreAdapter() {


    /**
     * The id is the hashCode widened to Long, so items with equal hashes share an id.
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
        // when(viewType) matches by equality, so any layout id other than ITEM_FILTER's is given
        // the empty holder.
        return when (viewType) {
            TypeFilterEventData.ITEM_FILTER.layoutId -> {
                ItemFilterEventViewHolder(view)
            }
            else -> {
                ItemEmptyFilterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: CoreViewHolder,
        position: Int
    ) {
        data[position].also { item ->
            when {

                holder is ItemEmptyFilterViewHolder -> {
                    item as ItemEmpty
                    holder.bindEmptyData(
                        item.title!!,
                        item.imageId!!
                    )
                }
                holder is ItemFilterEventViewHolder -> {
                    item as ItemFilter
                    // The position passed here is the adapter position at bind time.
                    holder.bindFilterEventData(item.data, position, onClickItemWithCallback)
                }
            }
        }
    }
}
