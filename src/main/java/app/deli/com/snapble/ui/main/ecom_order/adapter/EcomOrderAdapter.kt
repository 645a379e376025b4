/*
 * RecyclerView adapter for a flat order list that mixes header, shop and bottom-total rows. Each
 * row's type supplies a layout id, which doubles as the view type. onCreateViewHolder picks a
 * holder class from that id. onBindViewHolder then casts the row to its matching variant and
 * forwards the shared click listener.
 */
package app.deli.com.snapble.ui.main.ecom_order.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.ecom_order.data.ItemListEcomOrderData
import app.deli.com.snapble.ui.main.ecom_order.data.TypeEcomOrder
import app.deli.com.snapble.ui.main.ecom_order.view_holder.ItemEcomOrderBottomViewHolder
import app.deli.com.snapble.ui.main.ecom_order.view_holder.ItemEcomOrderHeaderViewHolder
import app.deli.com.snapble.ui.main.ecom_order.view_holder.ItemEcomOrderShopViewHolder

class EcomOrderAdapter(
    private val data: List<ItemListEcomOrderData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit,
) : CoreAdapter() {
    override fun getItemId(position: Int): Long {
        // Stable ids come from the row's hashCode, so two equal rows share an id.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id lets onCreateViewHolder inflate that layout directly from
        // viewType.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = data[position]
        if (holder is ItemEcomOrderHeaderViewHolder) {
            // Each cast relies on the holder class and the row variant coming from the same type,
            // so a row whose type does not match its variant would fail here.
            holder.bindHeaderData((data as ItemListEcomOrderData.ItemHeader).data, listener)
        } else if (holder is ItemEcomOrderShopViewHolder) {
            holder.bindShopData((data as ItemListEcomOrderData.ItemShop).data, listener)
        } else if (holder is ItemEcomOrderBottomViewHolder) {
            holder.bindBottomData((data as ItemListEcomOrderData.ItemBottom).totalPrice, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return if (viewType == TypeEcomOrder.ITEM_HEADER.layoutId) {
            ItemEcomOrderHeaderViewHolder(view)
        } else if (viewType == TypeEcomOrder.ITEM_SHOP.layoutId) {
            ItemEcomOrderShopViewHolder(view)
        } else {
            // Any viewType other than the header or shop layout id gets a bottom holder, including
            // unexpected ones.
            ItemEcomOrderBottomViewHolder(view)
        }
    }
}
