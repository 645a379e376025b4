/*
 * Binds a merchant category cell. The custom merchant view renders the data and handles its own
 * clicks, while a tap anywhere on the item opens the partner by uuid.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomChildMerchantSearchCategory
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

class ItemMerchantCategoryViewHolder(view: View) : BaseItemCategoryViewHolder(view) {
    override fun bindMerchantData(data: CategoryData, onClickItemWithCallback: ((view: View, data: CallBackData, actionType: ActionClick) -> Unit)) {
        itemView.findViewById<CustomChildMerchantSearchCategory?>(R.id.csMerchantCategory)?.setMerchantData(data, onClickItemWithCallback)

        // Set on every bind so the listener captures the current data. Without this, a recycled
        // holder would open the previous merchant.
        itemView.setOnClickListener {
            onClickItemWithCallback(itemView, CallBackData(data.uuid), ActionClick.ACTION_OPEN_PARTNER)
        }
    }
}
