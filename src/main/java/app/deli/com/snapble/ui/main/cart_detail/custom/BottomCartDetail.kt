/*
 * Shows a cart as a view built in code: a header with the item count and total price, and a list
 * with one row per shop, each row holding that shop's product lines. initCartDetailData must run
 * first, because it fills the header, builds the PopUpAdapter and keeps the row data in listPopUp.
 * Later quantity changes and removals go through updateProductData and removeProductData. These
 * find the shop's row by parent position, let that row change the line at the child position, then
 * recount the header from listPopUp. Taps on the backdrop and the order button go to the same
 * listener the rows are given.
 */
package app.deli.com.snapble.ui.main.cart_detail.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartSubPosition
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.PopUpAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListPopUpData
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemListCartDetailViewHolder

class BottomCartDetail : FrameLayout {

    private var adapterPopUp: PopUpAdapter? = null

    /**
     * Kept so that showCountAndTotal can recount from the same item objects the adapter was given.
     * It stays empty if the cart had no shops.
     */
    private var listPopUp: List<ItemListPopUpData> = arrayListOf()

    /**
     * The only constructor takes just a Context, so this view is created in code rather than
     * inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.layout_bottom_cart_detail, this)
    }

    fun initCartDetailData(data: EcomMyCartData, listener: (View, CallBackData, ActionClick) -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvTotalPrice)?.let {
            it.text = resources.getString(R.string.lb_total_price)
        }
        findViewById<AppCompatTextView>(R.id.tvNumItem)?.let {
            // The lb_cart string holds an xx marker, which is replaced by the cart's totalAmount.
            // For example, a totalAmount of 3 puts 3 in its place.
            it.text = resources.getString(R.string.lb_cart).replace("xx", "${data.totalAmount}")
        }
        findViewById<AppCompatTextView>(R.id.tvPrice)?.let {
            it.text = CustomNumberFormat.formatCurrency(data.totalPrice)
        }
        findViewById<ConstraintLayout>(R.id.container)?.let {
            it.setOnClickListener {
                listener.invoke(findViewById<ConstraintLayout>(R.id.container), CallBackData(), ActionClick.REQUEST_CLOSE_BOTTOM_CART_DETAIL)
            }
        }
        if (data.products_by_shop.isNotEmpty()) {
            // A null cartId becomes an empty string. Every shop is wrapped as an ItemCartDetail,
            // which is why showCountAndTotal can cast each item.
            adapterPopUp = PopUpAdapter(convertData(data.cartId ?: "", data.products_by_shop).also { listPopUp = it }, listener)
            findViewById<RecyclerView>(R.id.rvContainer)?.let {
                it.setRecycledViewPool(it.recycledViewPool)
                it.layoutManager = LinearLayoutManager(it.getContext(), LinearLayoutManager.VERTICAL, false)
                it.adapter = adapterPopUp
            }
        }
        findViewById<CustomButtonExplore>(R.id.btnOrder)?.let { btnOrder ->
            btnOrder.setOnClickListener {
                listener.invoke(findViewById<ConstraintLayout>(R.id.container), CallBackData(), ActionClick.REQUEST_OPEN_ECOM_ORDER)
            }
        }
    }

    fun updateProductData(pos: CartSubPosition) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. In that
        // case an off-screen shop is left unchanged and the header is not recounted.
        val holder = findViewById<RecyclerView>(R.id.rvContainer)?.findViewHolderForAdapterPosition(pos.parentPos)
        if (holder is ItemListCartDetailViewHolder) {
            holder.updateProductData(pos.childPos, pos.quantity)
            showCountAndTotal()
        }
    }

    fun removeProductData(pos: CartSubPosition, callback: () -> Unit) {
        // The callback goes to the row, and the header is recounted right after the row is handed
        // the removal.
        val holder = findViewById<RecyclerView>(R.id.rvContainer)?.findViewHolderForAdapterPosition(pos.parentPos)
        if (holder is ItemListCartDetailViewHolder) {
            holder.removeProductData(pos.childPos, callback)
            showCountAndTotal()
        }
    }

    private fun showCountAndTotal() {
        // The count and total follow the shops' lines, which the rows' adapters share. Each row
        // has a tvPrice of its own, so the total's is taken beside tvTotalPrice.
        val lines = listPopUp.flatMap { (it as ItemListPopUpData.ItemCartDetail).data.products }
        // For example, lines with quantity 2 at fixedPrice 50000 and quantity 1 at 30000 give a
        // count of 3 and a total of 130000.
        findViewById<AppCompatTextView>(R.id.tvNumItem)?.text =
            resources.getString(R.string.lb_cart).replace("xx", "${lines.sumOf { it.quantity }}")
        (findViewById<View>(R.id.tvTotalPrice)?.parent as? View)?.findViewById<AppCompatTextView>(R.id.tvPrice)?.text =
            CustomNumberFormat.formatCurrency(lines.sumOf { it.fixedPrice * it.quantity })
    }

    private fun convertData(cartId: String, list: List<ShopProductData>): MutableList<ItemListPopUpData> {
        return list.map { ItemListPopUpData.ItemCartDetail(cartId, it) }.toMutableList()
    }

}
