/*
 * Shows the bottom tab headers and tracks one selected index in select, which starts at 0. A tap
 * first reports the old and new index to the callback. It then moves the isSelect flag in the
 * shared header list and rebinds every row.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealHeaderBottomData
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealBottomHeader

class AdapterFrgDealBottomHeader constructor(
    private val headers: List<DealHeaderBottomData>,
    val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
) :
    CoreAdapter() {

    override fun getItemCount() = headers.size

    var select: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_holder_frg_deal_detail_bottom_header, parent, false)
        return ItemHolderFrgDealBottomHeader(view)
    }


    /**
     * Clears the old flag before setting the new one, so tapping the tab that is already selected
     * leaves it selected.
     */
    private fun updateSelectPosition(pos: Int) {
        headers[select].isSelect = false
        headers[pos].isSelect = true
        notifyDataSetChanged()
        select = pos
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = headers[position]
        (holder as ItemHolderFrgDealBottomHeader).bindView(headers[position])
        holder.itemView.setOnClickListener {
            // Reports the previously selected tab and the newly clicked one
            onClickItemWithCallback.invoke(
                holder.itemView,
                CallBackData(position = select, type = position), ActionClick.REQUEST_PROMOTION_CHANGE_BOTTOM_TAB
            )
            // Runs after the callback, so the callback still sees the previous select. With tab 0
            // selected, tapping tab 2 sends position 0 and type 2, and then select becomes 2.
            updateSelectPosition(position)
        }

        // This flag is set after bindView has run, so the holder shows it only on its next bind.
        if (position == select) {
            data.isSelect = true
        }

    }
}
