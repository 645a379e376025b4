/*
 * RecyclerView adapter for a category list in which each item is either an empty placeholder or a
 * category. An item's type.layoutId serves as its view type: onCreateViewHolder uses it to pick
 * the holder class, and that class then decides which cast and bind call onBindViewHolder makes.
 * Clicks reach the caller through the listener handed to category holders.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListCategoryContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeCategoryContainer
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildCategoryViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEmptyCategoryViewHolder

class CategoryAdapter(
    private val data: List<ItemListCategoryContainerData>,
    listener: (view: View, dataBody: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {

    private val listener: (view: View, dataBody: CallBackData, action: ActionClick) -> Unit = listener

    override fun getItemId(position: Int): Long {
        // Ids come from hashCode, so items that are equal share an id.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id as the view type lets onCreateViewHolder pass it directly to
        // createViewFromDynamicLayoutId.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val itemData = data[position]
        when {
            holder is ItemEmptyCategoryViewHolder -> {
                with(itemData as ItemListCategoryContainerData.ItemEmpty) {
                    // Empty items must have title and imageId set, or the !! throws
                    // NullPointerException.
                    holder.bindEmptyData(title!!, imageId!!)
                }
            }
            holder is ItemChildCategoryViewHolder -> {
                with(itemData as ItemListCategoryContainerData.ItemCategory) {
                    holder.bindCategoryData(data, listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val inflate = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeCategoryContainer.ITEM_CHILD_CATEGORY.layoutId -> {
                ItemChildCategoryViewHolder(inflate)
            }
            else -> {
                // Every view type except ITEM_CHILD_CATEGORY gets an empty holder, so any such
                // item must be an ItemEmpty or the cast in onBindViewHolder throws
                // ClassCastException.
                ItemEmptyCategoryViewHolder(inflate)
            }
        }
    }
}
