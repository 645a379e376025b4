/*
 * Builds the top of the merchant detail screen from two row kinds: a detail block and category
 * rows. Each item's type provides a layout id used as the view type. onCreateViewHolder turns that
 * id into a holder, and onBindViewHolder casts the item to the subclass the holder needs and hands
 * it the shared listener.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListMerchantTopData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.TypeItemMerchantTop
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemCategoryTopViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemDetailTopViewHolder

class ListMerchantTopAdapter(private val data: MutableList<ItemListMerchantTopData>,
                             private val listener: (view: View, data: CallBackData, action: ActionClick) -> Unit)
    : CoreAdapter() {

    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].type.layoutId

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        when (holder) {

            is ItemDetailTopViewHolder -> {
                val i = item as ItemListMerchantTopData.ItemTop
                holder.bindDetailData(i.data, listener)
            }

            is ItemCategoryTopViewHolder -> {
                val i = item as ItemListMerchantTopData.ItemCategory
                // Category rows carry their own objId, which is passed with the category to the
                // holder.
                holder.bindCategoryData(i.category,i.objId, listener)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Only the category layout id selects ItemCategoryTopViewHolder; every other id, the
        // detail layout included, gets ItemDetailTopViewHolder.
        return when (viewType) {
            TypeItemMerchantTop.ITEM_CATEGORY.layoutId -> ItemCategoryTopViewHolder(view)
            else -> ItemDetailTopViewHolder(view)
        }
    }

}
