/*
 * Binds one partner card by handing the data and listener to CustomLayoutItemAllMerchant. It then
 * puts its own tap handler on that layout, which asks to open the partner by uuid.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.explore_all_list.CustomLayoutItemAllMerchant
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreData

class ItemPartnerExploreViewHolder(view: View) :
    BaseListAllExploreViewHolder(view) {
    override fun bindingListPartnerExplore(data: PartnerExploreData, listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            val layoutMerchant = findViewById<CustomLayoutItemAllMerchant>(R.id.layoutMerchant)
            layoutMerchant?.bindingView(data, listener)
            // When uuid is null the tap does nothing and no callback is sent.
            layoutMerchant?.setOnClickListener {
                data.uuid?.let { uuid -> handleClick(uuid, listener) }
            }
        }
    }

    private fun handleClick(partnerId: String, listener: (View, CallBackData, ActionClick) -> Unit) {
        // The listener gets itemView rather than the tapped layout, and the partner id travels in
        // data, not value1.
        listener(itemView, CallBackData(data = partnerId), ActionClick.ACTION_OPEN_PARTNER)
    }
}
