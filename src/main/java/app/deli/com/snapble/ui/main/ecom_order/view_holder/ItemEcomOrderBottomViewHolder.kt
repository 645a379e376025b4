/*
 * Fills the order screen's bottom row with fixed labels from resources and the total formatted as
 * currency. Its order button reports the typed note back through the listener with
 * ACTION_OPEN_ECOM_MY_ORDER.
 */
package app.deli.com.snapble.ui.main.ecom_order.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore

class ItemEcomOrderBottomViewHolder(view: View) : BaseEcomOrderViewHolder(view) {
    override fun bindBottomData(totalPrice: Long, listener: (view: View, data: CallBackData, event: ActionClick) -> Unit) {
        itemView.apply {
            val tvTotalPrice = findViewById<AppCompatTextView>(R.id.tvTotalPrice)
            tvTotalPrice?.text = this.resources.getString(R.string.lb_total_price)

            val tvPrice = findViewById<AppCompatTextView>(R.id.tvPrice)
            // The formatting is left to CustomNumberFormat; the raw Long total is not shown
            // anywhere in this row.
            tvPrice?.text = CustomNumberFormat.formatCurrency(totalPrice)

            val tvCondition = findViewById<AppCompatTextView>(R.id.tvCondition)
            tvCondition?.text = this.resources.getString(R.string.lb_ecom_condition)

            val btnOrder = findViewById<CustomButtonExplore>(R.id.btnOrder)
            btnOrder?.setOnClickListener {
                // The note field is read inside the click handler, so the text sent is what the
                // user has typed by the time of the tap, not what was there at bind time.
                val edtNote = findViewById<AppCompatEditText>(R.id.edtNote)
                listener.invoke(itemView, CallBackData(value1 = edtNote?.text.toString()), ActionClick.ACTION_OPEN_ECOM_MY_ORDER)
            }
        }
    }
}
