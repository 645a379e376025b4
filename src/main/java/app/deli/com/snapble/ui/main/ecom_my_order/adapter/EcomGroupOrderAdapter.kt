/*
 * Shows checkout orders in a RecyclerView, one row per EcomCheckOutData, all inflated from one
 * order container layout. The adapter owns the mutable list it is given: updateNewList replaces
 * its contents, loadMoreData appends to it, and each change is reported to the RecyclerView. Each
 * holder fills in the order code, date, product count, subtotal and a coloured status label. A tap
 * on a row passes the order id to the listener.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.TypeOrderStatus

class EcomGroupOrderAdapter(
    private val data: MutableList<EcomCheckOutData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
    /**
     * Ids come from each item's hashCode, so items with equal hashes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, and that layout is inflated
     * here. Every row uses the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val itemView = createViewFromDynamicLayoutId(viewType, parent)
        return ItemEcomShopViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // A holder of any other type fails the safe cast, and the row is left unbound.
        val shopHolder = holder as? ItemEcomShopViewHolder
        val dataIndex = data[position]
        shopHolder?.bindEcomShopData(dataIndex, listener)
    }

    /**
     * An empty list is ignored: the current rows stay and no change is reported, so this method
     * cannot clear the list.
     */
    fun updateNewList(list: List<EcomCheckOutData>) {
        if (list.isNotEmpty()) {
            this.data.clear()
            this.data.addAll(list)
            this.notifyDataSetChanged()
        }
    }

    fun loadMoreData(list: List<EcomCheckOutData>) {
        if (list.isEmpty()) {
            return
        }
        // The old size is the index of the first appended row. For example, 10 rows plus 5 new
        // ones gives an insert at position 10 with a count of 5.
        val currentSize = this.data.size
        this.data.addAll(list)
        this.notifyItemRangeInserted(currentSize, list.size)
    }

    /**
     * Every position returns the same layout id, which onCreateViewHolder then inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_child_order_container
    }

    open class ItemEcomShopViewHolder(itemView: View) : CoreViewHolder(itemView) {
        open fun bindEcomShopData(
            data: EcomCheckOutData,
            listener: (View, CallBackData, ActionClick) -> Unit
        ) {
            val view = itemView.findViewById<AppCompatTextView>(R.id.tvOrderDetail)
            // The "xx" placeholder in the lb_order_code string is replaced with the order code.
            view?.text =
                itemView.resources.getString(R.string.lb_order_code)
                    .replace("xx", "${data.code}")

            itemView.findViewById<AppCompatTextView>(R.id.tvMenu1)?.text = itemView.resources.getString(R.string.lb_time_order)
            itemView.findViewById<AppCompatTextView>(R.id.tvMenu2)?.text = itemView.resources.getString(R.string.lb_product_number)
            itemView.findViewById<AppCompatTextView>(R.id.tvMenu3)?.text = itemView.resources.getString(R.string.lb_sub_total)

            itemView.findViewById<AppCompatTextView>(R.id.tvDetail1)?.text = CustomNumberFormat.getDateTime(data.date_created)
            itemView.findViewById<AppCompatTextView>(R.id.tvDetail2)?.text = CustomNumberFormat.formatLongNumber(data.total_product)
            itemView.findViewById<AppCompatTextView>(R.id.tvDetail3)?.text = CustomNumberFormat.formatCurrency(data.totalPrice)

            // Only these five statuses set tvInfo. The first three use cl50, and the delivered and
            // cancelled statuses use cl43. Any other value leaves tvInfo as it was.
            val status = data.order_status
            when {
                status == TypeOrderStatus.ORDER_RECEIVED.status ->
                    setTextStatus(itemView.resources.getString(R.string.lb_order_received), R.color.cl50)

                status == TypeOrderStatus.IN_PROGRESS.status ->
                    setTextStatus(itemView.resources.getString(R.string.lb_order_in_progress), R.color.cl50)

                status == TypeOrderStatus.SEE_DELIVERY_AGAIN.status ->
                    setTextStatus(itemView.resources.getString(R.string.lb_see_you_delivery_again), R.color.cl50)

                status == TypeOrderStatus.DELIVERY_SUCCESS.status ->
                    setTextStatus(itemView.resources.getString(R.string.lb_delivery_success), R.color.cl43)

                status == TypeOrderStatus.ORDER_CANCELED.status ->
                    setTextStatus(itemView.resources.getString(R.string.lb_order_canceled), R.color.cl43)
            }
            // The listener is set on every bind, which replaces the one left on a recycled row. A
            // tap passes the order id as value1.
            itemView.setOnClickListener {
                listener.invoke(
                    itemView,
                    CallBackData(value1 = data.id),
                    ActionClick.ACTION_MY_ORDER_SELECT_ORDER
                )
            }
        }

        /**
         * Resolves the colour resource against the item's context before applying it to tvInfo.
         */
        private fun setTextStatus(status: String, @ColorRes color: Int) {
            itemView.findViewById<AppCompatTextView>(R.id.tvInfo)?.text = status
            itemView.findViewById<AppCompatTextView>(R.id.tvInfo)?.setTextColor(ContextCompat.getColor(itemView.context, color))
        }

    }
}
