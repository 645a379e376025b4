/*
 * Shows one order's shop products as a vertical nested list inside a row. The holder keeps the
 * last adapter it built. Each bind with products attaches a fresh EcomOrderShopAdapter over that
 * list and the same listener, so clicks in the nested rows reach the outer caller.
 */
package app.deli.com.snapble.ui.main.ecom_order.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.ecom_order.adapter.EcomOrderShopAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

class ItemEcomOrderShopViewHolder(view: View) : BaseEcomOrderViewHolder(view) {
    /**
     * Null until the first bind with a non-empty list; after that it holds the adapter last
     * attached to rvShop.
     */
    private var adapterShop: EcomOrderShopAdapter? = null
    override fun bindShopData(
        data: List<ShopProductData>,
        listener: (view: View, data: CallBackData, event: ActionClick) -> Unit
    ) {
        itemView.apply {
            // An empty list changes nothing, so a reused holder keeps showing its previous
            // products.
            if (data.isNotEmpty()) {
                // The layout manager is set up only on the first bind with data. Every bind gives
                // the list a new adapter with that bind's products.
                if (adapterShop == null) {
                    adapterShop = EcomOrderShopAdapter (data, listener)
                    findViewById<RecyclerView>(R.id.rvShop)?.apply {
                        setRecycledViewPool(recycledViewPool)
                        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        this.adapter = adapterShop
                    }
                } else {
                    adapterShop = EcomOrderShopAdapter (data, listener)
                    findViewById<RecyclerView>(R.id.rvShop)?.adapter = adapterShop
                }
            }
        }
    }

}
