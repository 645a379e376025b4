/*
 * Adapter for a list of trending tags. Each item's type supplies a layoutId that also serves as
 * the view type. onCreateViewHolder inflates that layout and picks a holder by comparing it with
 * the trending layoutId, and onBindViewHolder fills the holder from the item at the same position.
 */
package app.deli.com.snapble.ui.main.explore_all_list.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.data.ListTagTrending
import app.deli.com.snapble.ui.main.explore_all_list.data.TypeTagTrendingExplore
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemEmpty
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemTagTrendingExploreViewHolder

class ListTagTrendingAdapter(val data: List<ListTagTrending>, val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    /**
     * The id is the item's hashCode widened to Long, so two items with equal hash codes report the
     * same id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returning the layoutId as the view type lets onCreateViewHolder inflate the layout straight
     * from viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        when (holder) {
            is ItemTagTrendingExploreViewHolder -> {
                // This cast holds only if every item whose type maps to the trending layoutId is
                // an ItemTagTrendingExplore; any other item here throws ClassCastException.
                item as ListTagTrending.ItemTagTrendingExplore
                // The position is passed along so the shared listener can tell which row was
                // clicked.
                holder.bindingListTagTrending(item.data, item.isSelected, listener, position)
            }
            is ItemEmpty -> {
                holder.bindingData()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = this.createViewFromDynamicLayoutId(viewType, parent)
        // Any view type other than the trending layoutId becomes an ItemEmpty over its own
        // inflated layout.
        return if(viewType == TypeTagTrendingExplore.ITEM_LIST_EXPLORE_TRENDING.layoutId){
            ItemTagTrendingExploreViewHolder(view)
        } else {
            ItemEmpty(view)
        }
    }
}
