/*
 * Holds a vertical nested RecyclerView of deal locations. bindView builds a fresh
 * AdapterFrgDealLocation over the given list and hooks a listener that asks the caller for more
 * locations. updateList later pushes new data into that same adapter, so bindView must have run on
 * this holder first. The isLoadMore flag gates the load-more request.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.DealLocation
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.adapter.AdapterFrgDealLocation
import app.deli.com.snapble.util.addOnPageChangedListener

class ItemHolderFrgDealLocations(view: View) : CoreAdapter.CoreViewHolder(view) {

    /**
     * Starts true, and the first listener callback sets it to false; nothing in this file sets it
     * back, so each holder sends at most one load-more request.
     */
    var isLoadMore = true

    fun bindView(
        list: Any?,
        onClickItemWithCallback: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        // Data that is not a mutable list leaves the nested list untouched.
        if (list is MutableList<*>) {
            val locations = list as MutableList<DealLocation>
            itemView.findViewById<RecyclerView>(R.id.rcvFrgDealDBottomLocation)?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = AdapterFrgDealLocation(locations, onClickItemWithCallback)
                // Each bind adds another listener to the same RecyclerView, but they all share
                // isLoadMore, so only the first to fire sends the request.
                addOnPageChangedListener {
                    if (isLoadMore) {
                        isLoadMore = false
                        onClickItemWithCallback.invoke(this, CallBackData(), ActionClick.ACTION_DEAL_LOCATION_LOAD_MORE)
                    }
                }
            }
        }
    }

    /**
     * Works only after bindView has installed an AdapterFrgDealLocation; otherwise the cast fails.
     */
    fun updateList(list: List<DealLocation>) {
        (itemView.findViewById<RecyclerView>(R.id.rcvFrgDealDBottomLocation).adapter as AdapterFrgDealLocation).updateList(list)
    }
}
