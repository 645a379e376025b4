/*
 * Lays out event ranking entries, or an empty placeholder, in a RecyclerView on top of
 * CoreAdapter. getItemViewType returns the item type's layoutId, and onCreateViewHolder uses that
 * id both to build the view and to choose between the ranking holder and the empty holder.
 * onBindViewHolder relies on that pairing when it casts the item to ItemRanking or ItemEmpty. The
 * list is held by reference, so the caller's instance is what the adapter reads.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListRankingData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeItemRankingContainer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildRankingContainerViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyRankingViewHolder

class ListRankingAdapter(
    private val data: MutableList<ItemListRankingData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        // Ids come from hashCode; for example, a hashCode of 42 yields the id 42L.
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
            is ItemEmptyRankingViewHolder -> {
                // Any item whose layoutId is not ITEM_RANKING's lands in the empty holder, so such
                // items must be ItemEmpty with a non-null title and imageId, or the cast or the !!
                // throws.
                currentData as ItemListRankingData.ItemEmpty
                holder.bindEmptyData(
                    title = currentData.title!!,
                    imageId = currentData.imageId!!
                )
            }
            is ItemChildRankingContainerViewHolder -> {
                holder.bindRankingData(
                    eventRanking = (currentData as ItemListRankingData.ItemRanking).data,
                    listener = listener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)

        return when (viewType) {
            // Only ITEM_RANKING's layoutId gets the ranking holder; every other view type falls
            // through to the empty holder.
            TypeItemRankingContainer.ITEM_RANKING.layoutId -> ItemChildRankingContainerViewHolder(view = view)
            else -> ItemEmptyRankingViewHolder(view = view)
        }
    }
}
