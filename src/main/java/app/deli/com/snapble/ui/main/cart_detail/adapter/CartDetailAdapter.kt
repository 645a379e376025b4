/*
 * A RecyclerView adapter that renders a mixed cart-detail list of header, detail and shop rows.
 * Each row's type carries a layout id, and that id doubles as the view type. onCreateViewHolder
 * inflates the layout for that id and picks the matching holder. onBindViewHolder then casts the
 * row to its subclass and hands its data and the shared click listener to the holder.
 */
package app.deli.com.snapble.ui.main.cart_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.cart_detail.data.ItemListCartDetailData
import app.deli.com.snapble.ui.main.cart_detail.data.TypeCartDetail
import app.deli.com.snapble.ui.main.cart_detail.view_holder.ItemCartDetailViewHolder
import app.deli.com.snapble.ui.main.cart_detail.view_holder.ItemCartHeaderViewHolder
import app.deli.com.snapble.ui.main.cart_detail.view_holder.ItemCartShopViewHolder

class CartDetailAdapter(
    private val data: List<ItemListCartDetailData>,
    private val listener : (view: View?, callBackData: CallBackData?, actionClick: ActionClick?) -> Unit) : CoreAdapter() {
    /**
     * The id comes from the row's hashCode rather than its position, so two rows with equal hash
     * codes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate straight from the view type without
     * a separate lookup table.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder : CoreViewHolder, position: Int) {
        val data = data[position]
        // Each cast relies on the row's type matching its subclass. A header row whose type
        // pointed at the detail layout would get a detail holder and throw ClassCastException
        // here.
        if (holder is ItemCartHeaderViewHolder) {
            holder.bindHeaderData((data as ItemListCartDetailData.ItemHeader).data, listener)
        } else if (holder is ItemCartDetailViewHolder) {
            holder.bindDetailData((data as ItemListCartDetailData.ItemDetail).data, listener)
        } else if (holder is ItemCartShopViewHolder) {
            holder.bindShopData((data as ItemListCartDetailData.ItemShop).data, listener)
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeCartDetail.HEADER.layoutId -> ItemCartHeaderViewHolder(view)
            TypeCartDetail.DETAIL.layoutId -> ItemCartDetailViewHolder(view)
            else -> {
                ItemCartShopViewHolder(view)
            }
        }
    }
}
