/*
 * Lists the deal's categories, one ItemHolderFrgDealAboutCategory row per CategoryData. Each row
 * is bound with the shared click callback so the holder can report taps to whoever owns this
 * adapter.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealAboutCategory

class AdapterFrgDealCategory constructor(
    val list: List<CategoryData>,
    val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
) :
    CoreAdapter() {
    /**
     * The list is fixed when the adapter is built, and nothing here changes it or sends change
     * notifications.
     */
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_holder_frg_deal_detail_about_category, parent, false)
        return ItemHolderFrgDealAboutCategory(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderFrgDealAboutCategory).bindView(list[position], onClickItemWithCallback)
    }
}
