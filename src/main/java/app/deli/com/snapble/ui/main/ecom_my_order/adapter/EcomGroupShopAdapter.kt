/*
 * Shows one row per shop in an order. Each row gets fixed status and subtotal labels, the
 * formatted price, the shop logo and name, and a status text whose wording and colour depend on
 * the status code. Each row also holds a nested product list. The click listener given to the
 * adapter is passed unchanged into each row's EcomGroupProductAdapter, so product clicks reach the
 * same callback as the outer list. There is only one view type, so every row is built from the
 * same layout.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.TypeOrderStatus
import app.deli.com.snapble.util.loadAvatarThumb

import de.hdodenhof.circleimageview.CircleImageView

class EcomGroupShopAdapter(private val data: List<ShopProductData>,
                           private val listener: (View, CallBackData, ActionClick) -> Unit)
    : CoreAdapter() {
    /**
     * The id comes from the element's hashCode, so two elements with equal hash codes get the same
     * id.
     */
    override fun getItemId(position: Int): Long {
        val product = data[position]
        return product.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so the inflated view is
     * always the shop container layout wrapped in an ItemEcomShopViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = this.createViewFromDynamicLayoutId(viewType, parent)
        return ItemEcomShopViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val orderData = data[position]
        // Only ItemEcomShopViewHolder is bound; a holder of any other type would be left as it is.
        when (holder) {
            is ItemEcomShopViewHolder -> holder.bindEcomShopData(orderData, listener)
        }
    }

    /**
     * The layout id also serves as the view type, which lets onCreateViewHolder inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_child_shop_container
    }

    class ItemEcomShopViewHolder(view: View) : CoreViewHolder(view) {
        /**
         * Replaced on every bind and set to null when the shop has no products, so it always
         * matches the latest bound shop.
         */
        private var adapterProduct: EcomGroupProductAdapter? = null

        /**
         * Every view lookup uses a safe call, so a view that is missing from the layout is skipped
         * rather than causing a crash.
         */
        fun bindEcomShopData(data: ShopProductData, listener: (View, CallBackData, ActionClick) -> Unit) {
            this.itemView.findViewById<AppCompatTextView>(R.id.tvStatus)?.text = itemView.resources.getString(R.string.lb_status)
            this.itemView.findViewById<AppCompatTextView>(R.id.tvSubTotal)?.text = itemView.resources.getString(R.string.lb_sub_total)
            this.itemView.findViewById<AppCompatTextView>(R.id.tvSubPrice)?.text = CustomNumberFormat.formatCurrency(data.price)
            // The logo and name are set only when shop is non-null; a null logo is passed to
            // getRawStringImage as an empty string.
            data.shop?.let {
                this.itemView.findViewById<CircleImageView>(R.id.imgLogo)?.loadAvatarThumb(it.getRawStringImage(it.logo ?: ""))
                this.itemView.findViewById<AppCompatTextView>(R.id.tvShop)?.text = it.name
            }
            // The status is compared with each TypeOrderStatus value. Received, in-progress and
            // see-again use cl50, while delivered and canceled use cl43. Any other status leaves
            // tvStatusDetail as it was.
            when (data.status) {
                TypeOrderStatus.ORDER_RECEIVED.status -> {
                    setTextStatus(itemView.resources.getString(R.string.lb_order_received), R.color.cl50)
                }
                TypeOrderStatus.IN_PROGRESS.status -> {
                    setTextStatus(itemView.resources.getString(R.string.lb_order_in_progress), R.color.cl50)
                }
                TypeOrderStatus.SEE_DELIVERY_AGAIN.status -> {
                    setTextStatus(itemView.resources.getString(R.string.lb_see_you_delivery_again), R.color.cl50)
                }
                TypeOrderStatus.DELIVERY_SUCCESS.status -> {
                    setTextStatus(itemView.resources.getString(R.string.lb_delivery_success), R.color.cl43)
                }
                TypeOrderStatus.ORDER_CANCELED.status -> {
                    setTextStatus(itemView.resources.getString(R.string.lb_order_canceled), R.color.cl43)
                }
            }
            this.itemView.findViewById<RecyclerView>(R.id.rvChild)?.let {
                // With no products, rvChild is left without an adapter for this bind.
                if (data.products.isNotEmpty()) {
                    // Only the first product of each shop is shown
                    val dataProduct = data.products.take(1)
                    // The nested adapter gets the whole shop data, a one-element mutable product
                    // list and the same outer listener.
                    adapterProduct = EcomGroupProductAdapter(data, dataProduct.toMutableList(), listener)
                    it.setRecycledViewPool(it.recycledViewPool)
                    // A new vertical LinearLayoutManager is attached on every bind that has
                    // products.
                    it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                    it.adapter = adapterProduct
                } else {
                    // Clearing the adapter stops a recycled row from still showing the products of
                    // the shop it showed before.
                    adapterProduct = null
                    it.adapter = null
                }
            }
        }


        /**
         * statusColor is a colour resource id, resolved against the item view's context before it
         * is applied.
         */
        private fun setTextStatus(status: String, statusColor: Int) {
            this.itemView.findViewById<AppCompatTextView>(R.id.tvStatusDetail)?.text = status
            this.itemView.findViewById<AppCompatTextView>(R.id.tvStatusDetail)?.setTextColor(ContextCompat.getColor(this.itemView.context, statusColor))
        }
    }
}
