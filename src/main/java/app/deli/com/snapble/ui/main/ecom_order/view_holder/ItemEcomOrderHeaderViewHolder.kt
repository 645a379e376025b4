/*
 * Fills the order screen's header row with the delivery address and an edit icon. With no address,
 * the customer line is hidden and the location line asks the user to create an address. Otherwise
 * the customer line shows name and phone, and the location line shows the address. Tapping the
 * icon sends REQUEST_OPEN_ECOM_INFO with empty callback data.
 */
package app.deli.com.snapble.ui.main.ecom_order.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemEcomOrderHeaderViewHolder(view: View) : BaseEcomOrderViewHolder(view) {
    override fun bindHeaderData(
        data: EcomAddressData?,
        listener: (view: View, data: CallBackData, event: ActionClick) -> Unit
    ) {
        itemView.apply {
            // Both branches set tvCustomer's visibility because holders are reused: a row first
            // bound with an address and later rebound with null must hide the line again, and the
            // reverse must show it.
            if (data == null) {
                val tvCustomer = findViewById<AppCompatTextView>(R.id.tvCustomer)
                tvCustomer?.toGone()

                val tvLocation = findViewById<AppCompatTextView>(R.id.tvLocation)
                tvLocation?.text = this.resources.getString(R.string.lb_create_new_address)
            } else {
                val tvCustomer = findViewById<AppCompatTextView>(R.id.tvCustomer)
                tvCustomer?.toVisible()
                tvCustomer?.text = "${data.name} - ${data.phone}"

                val tvLocation = findViewById<AppCompatTextView>(R.id.tvLocation)
                tvLocation?.text = data.address
            }

            val tvDeliInfo = findViewById<AppCompatTextView>(R.id.tvDeliInfo)
            tvDeliInfo?.text = this.resources.getString(R.string.lb_delivery_info)

            val icEditInfo = findViewById<CustomIconChat>(R.id.icEditInfo)
            // The listener receives itemView as its view, not the icon itself, and the click
            // carries no address data.
            icEditInfo?.setOnClickListener { listener.invoke(itemView, CallBackData(), ActionClick.REQUEST_OPEN_ECOM_INFO) }
        }
    }
}
