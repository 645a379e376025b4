/*
 * Shows a mixed list of category and price filter rows. Each row's type supplies a layoutId, which
 * serves both as the view type and as the layout to inflate. That layout then picks the matching
 * view holder. updateNewList swaps the contents, and getList exposes the backing list.
 */
package app.deli.com.snapble.ui.main.shopping_category.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.shopping_category.data.ItemShoppingFilterData
import app.deli.com.snapble.ui.main.shopping_category.data.TypeShoppingFilter
import app.deli.com.snapble.ui.main.shopping_category.view_holder.ItemShoppingFilterCategoryViewHolder
import app.deli.com.snapble.ui.main.shopping_category.view_holder.ItemShoppingFilterPriceViewHolder

class ShoppingFilterAdapter(
    private val data: MutableList<ItemShoppingFilterData>,
    private val listener:(View,CallBackData, ActionClick)->Unit
) :
    CoreAdapter() {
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
        val data = this.data[position]
        // The casts depend on onCreateViewHolder mapping the ITEM_CATEGORY layout to the category
        // holder. An item whose type and subclass disagree throws ClassCastException.
        if(holder is ItemShoppingFilterCategoryViewHolder){
            val viewCate = (data as ItemShoppingFilterData.ItemCategory).data
            holder.bindCategoryData(viewCate,position,listener)
        } else if(holder is ItemShoppingFilterPriceViewHolder){
            val viewPrice = (data as ItemShoppingFilterData.ItemPrice).data
            holder.bindPriceData(viewPrice,listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view : View = this.createViewFromDynamicLayoutId(viewType,parent)
        // Every view type other than the category layout gets the price holder.
        return if(viewType == TypeShoppingFilter.ITEM_CATEGORY.layoutId) ItemShoppingFilterCategoryViewHolder(view) else ItemShoppingFilterPriceViewHolder(view)
    }

    fun updateNewList(list: List<ItemShoppingFilterData>){
        // An empty list is ignored, so this method can never clear the adapter.
        if(list.isEmpty()) return
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing mutable list itself, so changes made through a cast reach the adapter
     * without any notify call.
     */
    fun getList(): List<ItemShoppingFilterData> {
        return data
    }
}
