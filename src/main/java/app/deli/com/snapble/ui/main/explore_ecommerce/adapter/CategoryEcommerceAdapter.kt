/*
 * Backs a RecyclerView of e-commerce categories, where each row is either a category or an empty
 * placeholder. Each item's type.layoutId doubles as the view type, so onCreateViewHolder inflates
 * that layout and picks the holder from it. onBindViewHolder then casts the item to the subtype
 * matching that holder. Category row clicks go to the listener given at construction.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.ItemListEcomCategoryData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.TypeEcomCategoryData
import app.deli.com.snapble.ui.main.explore_ecommerce.view_holder.ItemEcomCategoryEmptyViewHolder
import app.deli.com.snapble.ui.main.explore_ecommerce.view_holder.ItemEcomCategoryViewHolder

class CategoryEcommerceAdapter constructor(
    private val data: MutableList<ItemListEcomCategoryData>,
    private val listener: (view: View, data: CallBackData, doAction: ActionClick?) -> Unit
) : CoreAdapter() {
    override fun getItemId(position: Int) = data[position].hashCode().toLong()
    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Any view type other than the category layout gets the empty holder.
        return if (viewType == TypeEcomCategoryData.ITEM_CATEGORY.layoutId) {
            ItemEcomCategoryViewHolder(view)
        } else {
            ItemEcomCategoryEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = this.data[position]
        when (holder) {
            is ItemEcomCategoryEmptyViewHolder -> {
                // The cast only checks that the item is ItemEmpty; a category item reaching this
                // holder would throw ClassCastException.
                data as ItemListEcomCategoryData.ItemEmpty
                holder.bindEmptyData()
            }
            is ItemEcomCategoryViewHolder -> {
                holder.bindCategoryData((data as ItemListEcomCategoryData.ItemCategory).data, position, listener)
            }
        }
    }

    fun addNewData(list: List<ItemListEcomCategoryData>) {
        // Clears before checking the input, so an empty list leaves the adapter with no rows
        // rather than keeping the old ones.
        this.data.clear()
        if (list.isNotEmpty()) {
            this.data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun loadMoreData(newData: List<ItemListEcomCategoryData>) {
        if (newData.isNullOrEmpty())
            return
        // The old size is the index of the first appended row: 8 rows plus 4 new notifies 4
        // inserted at position 8.
        val positionStart = this.data.size
        this.data.addAll(newData)
        notifyItemRangeInserted(positionStart, newData.size)
    }
}
