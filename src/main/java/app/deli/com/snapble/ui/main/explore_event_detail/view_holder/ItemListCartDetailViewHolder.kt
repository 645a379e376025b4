/*
 * Binds one shop's section of a cart detail: the logo, the name, the subtotal label and price, and
 * a nested vertical list of the shop's products backed by CartDetailSubTotalAdapter. Later
 * quantity changes and removals work on that adapter's list. showSubTotal then sums the same list
 * again, so after any edit the shown subtotal comes from the adapter, not from data.price.
 * updateProductData and removeProductData cast rvChild's adapter to CartDetailSubTotalAdapter, so
 * they need an earlier bind with a non-empty product list.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartDetailSubTotalAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemListCartDetailViewHolder(view: View) : BasePopUpViewHolder(view) {
    /**
     * Holds the most recent adapter given to rvChild. It stays null until the first bind that has
     * products.
     */
    private var adapterSubTotal: CartDetailSubTotalAdapter? = null

    override fun bindCartDetailData(
       cartId: String,
       data: ShopProductData,
       position: Int,
       listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        // The logo and name are set only when shop is non-null. A missing logo is passed to
        // getRawStringImage as an empty string.
        data.shop?.let { it ->
            itemView.findViewById<CircleImageView>(R.id.imgLogo)?.loadAvatarThumb(it.getRawStringImage(it.logo ?: ""))
            itemView.findViewById<AppCompatTextView>(R.id.tvShop)?.text = it.name
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvSubTotal)?.text = itemView.resources.getString(R.string.lb_sub_total)
        // The starting subtotal is data.price. Once a product is edited, showSubTotal overwrites
        // this with the sum it computes.
        itemView.findViewById<AppCompatTextView>(R.id.tvSubPrice)?.text =CustomNumberFormat.formatCurrency(data.price)
        // With no products, the child list is hidden.
        if (data.products.isNotEmpty()) {
            itemView.findViewById<RecyclerView>(R.id.rvChild)?.visibility = View.VISIBLE
            // The child list is set up once per holder. Every bind gives it a new adapter with
            // that bind's products, cartId and position.
            if (adapterSubTotal == null) {
                adapterSubTotal = CartDetailSubTotalAdapter(data.products,cartId,position,listener)
                itemView.findViewById<RecyclerView>(R.id.rvChild)?.run {
                    this.setRecycledViewPool(this.recycledViewPool)
                    this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                    this.adapter = adapterSubTotal
                }
            } else {
                adapterSubTotal = CartDetailSubTotalAdapter(data.products,cartId,position,listener)
                itemView.findViewById<RecyclerView>(R.id.rvChild)?.adapter = adapterSubTotal
            }
        } else itemView.findViewById<RecyclerView>(R.id.rvChild)?.visibility = View.GONE
    }
    /**
     * Mutates the quantity in the adapter's own list, then redraws only row pos and the shop's
     * subtotal. pos must index into listData.
     */
    fun updateProductData(pos:Int,newQuantity:Int) {
        // The cart position used here is the one from the last bind, because that is when the
        // adapter was created.
        val adapter = (itemView.findViewById<RecyclerView>(R.id.rvChild)?.adapter as CartDetailSubTotalAdapter)
        adapter.getListData()[pos].quantity = newQuantity
        showSubTotal()
        (itemView.findViewById<RecyclerView>(R.id.rvChild)?.adapter as CartDetailSubTotalAdapter).notifyItemChanged(pos)
    }
    /**
     * Deletion and the follow-up callback are delegated to CartDetailSubTotalAdapter.deleteItem.
     * The shop's subtotal is then redrawn.
     */
    fun removeProductData(pos: Int, callback : () ->Unit) {
        (itemView.findViewById<RecyclerView>(R.id.rvChild)?.adapter as CartDetailSubTotalAdapter).deleteItem(pos,callback)
        showSubTotal()
    }

    /**
     * Recomputes the shop total from the adapter's current rows, so it reflects the latest
     * quantities and deletions.
     */
    private fun showSubTotal() {
        val adapter = (itemView.findViewById<RecyclerView>(R.id.rvChild)?.adapter as CartDetailSubTotalAdapter)
        // Each row contributes fixedPrice × quantity. Example: rows (50000, 2) and (30000, 1) give
        // 100000 + 30000 = 130000 before formatting. An empty list gives 0.
        itemView.findViewById<AppCompatTextView>(R.id.tvSubPrice)?.text =
            CustomNumberFormat.formatCurrency(adapter.getListData().sumOf { it.fixedPrice * it.quantity })
    }
}
