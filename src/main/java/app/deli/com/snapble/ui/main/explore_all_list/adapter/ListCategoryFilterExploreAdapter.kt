/*
 * RecyclerView adapter for the explore category filter chips. Each entry's type.layoutId is both
 * its view type and its layout. Filter entries become ItemFilterExploreViewHolder and any other id
 * falls back to ItemEmpty. Binding casts the entry to ItemCategoryFilter and passes its data, the
 * shared listener and the row position to the holder.
 */
package app.deli.com.snapble.ui.main.explore_all_list.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_all_list.data.ListCategoryFilterExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.TypeFilterCategoryExplore
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemEmpty
import app.deli.com.snapble.ui.main.explore_all_list.viewholder.ItemFilterExploreViewHolder

class ListCategoryFilterExploreAdapter(
    val data: List<ListCategoryFilterExplore>,
    val listener: (View, CallBackData, ActionClick) -> Unit
): CoreAdapter(){

    /**
     * The id is derived from hashCode, so equal filter entries share an id. The id matters only
     * when stable ids are turned on.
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

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]

        when(holder){

            is ItemEmpty -> {
                holder.bindingData()
            }

            is ItemFilterExploreViewHolder -> {
                // Only this adapter passes the position to its holder. The cast fails for any
                // entry typed as a category filter that is not an ItemCategoryFilter.
                holder.bindingListFilterExplore((item as ListCategoryFilterExplore.ItemCategoryFilter).data, listener, position)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View = createViewFromDynamicLayoutId(viewType, parent)

        return when(viewType){

            // Only ITEM_CATEGORY_FILTER_EXPLORE gets a real holder. Every other layout id is
            // inflated and shown through ItemEmpty.
            TypeFilterCategoryExplore.ITEM_CATEGORY_FILTER_EXPLORE.layoutId -> {
                ItemFilterExploreViewHolder(view)
            }

            else -> {
                ItemEmpty(view)
            }
        }
    }

}
