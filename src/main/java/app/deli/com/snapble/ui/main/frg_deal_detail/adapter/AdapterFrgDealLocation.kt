/*
 * Shows deal locations as rows, each bound with its DealLocation and the shared click callback.
 * The list passed in is only appended to. New rows are reported as an inserted range, so existing
 * rows are not rebound.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealLocation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealLocationChild

class AdapterFrgDealLocation(
    val locations: MutableList<DealLocation>,
    val onClickItemWithCallback: (view: View, data: CallBackData, action: ActionClick) -> Unit,
) : CoreAdapter() {

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val root: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_holder_frg_deal_detail_location_child, parent, false)
        return ItemHolderFrgDealLocationChild(
            root
        )
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderFrgDealLocationChild).bindView(
            locations[position],
            onClickItemWithCallback
        )
    }

    /**
     * Appends rather than replaces: with 4 locations and 2 new ones, rows 4 and 5 are reported as
     * inserted.
     */
    fun updateList(list: List<DealLocation>) {
        val size = locations.size
        locations.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

}
