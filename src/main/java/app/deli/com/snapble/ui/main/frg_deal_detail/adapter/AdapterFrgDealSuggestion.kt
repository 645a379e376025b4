/*
 * Shows deal suggestions as rows, each bound with its DealSuggestion and the click callback.
 * Unlike the other adapters, updateList swaps in the given list by reference instead of editing
 * the current one. It then tells the view that all data changed, so every visible row is rebound.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealSuggestion
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealAboutSuggestion

class AdapterFrgDealSuggestion(
    private var suggestions: List<DealSuggestion>,
    val onClickItemWithCallback: (view: View, data: CallBackData, action: ActionClick) -> Unit,
) : CoreAdapter() {

    override fun getItemCount(): Int {
        return suggestions.size
    }

    /**
     * The adapter keeps the given list object itself. Later changes to that list by the caller
     * appear only after the next notify.
     */
    fun updateList(list: List<DealSuggestion>) {
        suggestions = list
        // Logs the new size at error level on each update.
        Log.e("AdapterFrgDealSuggestion", "updateList " + list.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val root: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_holder_frg_deal_detail_about_suggestion, parent, false)
        return ItemHolderFrgDealAboutSuggestion(
            root
        )
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderFrgDealAboutSuggestion).bindView(
            suggestions[position],
            onClickItemWithCallback
        )
    }
}
