/*
 * Adapter listing one card per shop in an order. Each card shows the shop logo and name, a
 * sub-total label and price, and a nested vertical list of that shop's products. Binding builds a
 * new EcomSubTotalAdapter for the nested list, and it receives the same click listener, so product
 * taps reach the caller that made this adapter.
 */
package app.deli.com.snapble.ui.main.ecom_order.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData
import app.deli.com.snapble.util.loadImage

import de.hdodenhof.circleimageview.CircleImageView

class EcomOrderShopAdapter(
    private val data: List<ShopProductData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit,
) : CoreAdapter() {
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemEcomShopViewHolder(createViewFromDynamicLayoutId(viewType, parent))
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = data[position]
        if (holder is ItemEcomShopViewHolder) {
            holder.bindEcomShopData(data, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses one layout, and createViewFromDynamicLayoutId inflates it from this
        // value.
        return R.layout.item_child_ecom_order_shop_container
    }

    open class ItemEcomShopViewHolder(view: View) : CoreViewHolder(view) {
        /**
         * Holds the nested adapter from the latest bind. It is null when that shop had no
         * products.
         */
        private var adapterSubTotal: EcomSubTotalAdapter? = null
        open fun bindEcomShopData(
            data: ShopProductData,
            listener: (View, CallBackData, ActionClick) -> Unit
        ) {
            with(itemView) {
                // When shop is null, the logo and name views are cleared on this bind.
                data.shop?.let { shop ->
                    findViewById<CircleImageView?>(R.id.imgLogo)?.loadImage(
                        shop.getRawStringImage(shop.logo ?: ""),
                    ) {}

                    findViewById<AppCompatTextView?>(R.id.tvShop)?.text = shop.name
                } ?: run {
                    findViewById<CircleImageView?>(R.id.imgLogo)?.setImageDrawable(null)
                    findViewById<AppCompatTextView?>(R.id.tvShop)?.text = ""
                }
                // The label and price are written on every bind, whether or not shop is null.
                findViewById<AppCompatTextView?>(R.id.tvSubTotal)?.text =
                    this.resources.getString(R.string.lb_sub_total)
                findViewById<AppCompatTextView?>(R.id.tvSubPrice)?.text =
                    CustomNumberFormat.formatCurrency(data.price)

                // Binding with a non-empty product list always creates a new adapter and layout
                // manager, replacing whatever a recycled holder showed before.
                findViewById<RecyclerView?>(R.id.rvChild)?.let { rv ->
                    if (data.products.isNotEmpty()) {
                        adapterSubTotal = EcomSubTotalAdapter(data.products, listener).also {
                            rv.setRecycledViewPool(rv.recycledViewPool)
                            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
                            rv.adapter = it
                        }
                    } else {
                        // Clearing the adapter keeps a recycled holder from showing a previous
                        // shop's products.
                        adapterSubTotal = null
                        rv.adapter = null
                    }
                }
            }
        }
    }
}
