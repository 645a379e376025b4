/*
 * Backs a RecyclerView of e-commerce entries, each either an ItemEcom or an ItemEmpty placeholder.
 * The item's type.layoutId serves as both the view type and the layout to inflate. New data
 * arrives through addNewData, which replaces the list, or loadMoreData, which appends to it.
 * Clicks on each entry row go to the listener given at construction.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.ItemListEcomTypeData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.TypeEcomData
import app.deli.com.snapble.ui.main.explore_ecommerce.view_holder.ItemEcomEmptyViewHolder
import app.deli.com.snapble.ui.main.explore_ecommerce.view_holder.ItemEcomTypeViewHolder

class EcommerceAdapter constructor(
    private val data: MutableList<ItemListEcomTypeData>,
    private val listener: (view: View, data: CallBackData, doAction: ActionClick?) -> Unit
) : CoreAdapter() {
    override fun getItemId(position: Int) = data[position].hashCode().toLong()
    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Every other view type falls back to the empty holder.
        return if (viewType == TypeEcomData.ITEM_ECOM.layoutId) {
            ItemEcomTypeViewHolder(view)
        } else {
            ItemEcomEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = this.data[position]
        when (holder) {
            is ItemEcomEmptyViewHolder -> {
                data as ItemListEcomTypeData.ItemEmpty
                holder.bindEmptyData()
            }
            is ItemEcomTypeViewHolder -> {
                holder.bindEcomData((data as ItemListEcomTypeData.ItemEcom).data, listener)
            }
        }
    }

    fun addNewData(list: List<ItemListEcomTypeData>) {
        // An empty list is ignored and the rows already shown remain; only a non-empty list clears
        // and replaces them.
        if (list.isNotEmpty()) {
            this.data.clear()
            this.data.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun loadMoreData(newData: List<ItemListEcomTypeData>) {
        if (newData.isNullOrEmpty())
            return
        // The old size is the index of the first appended row: 10 rows plus 5 new notifies an
        // insert of 5 at position 10, so existing rows are not rebound.
        val positionStart = this.data.size
        this.data.addAll(newData)
        notifyItemRangeInserted(positionStart, newData.size)
    }
}
