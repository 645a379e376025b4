/*
 * Hosts a nested two-column grid of deals inside one row and sends item clicks and load-more
 * requests to the caller's onClick. onBindDeals sets up a fresh grid and adapter from a copy of
 * the list. It clears old scroll listeners and adds a load-more listener that fires only while
 * isLoadMore is true. refreshList and updateList then push new data into that adapter.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomDeals
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.util.addOnLoadMoreListener

class HolderFrgMyProDealsContainer(v: View) : CoreAdapter.CoreViewHolder(v) {

    //region =================================================== FIELD

    var isLoadMore = true

    //endregion

    //region =================================================== FUNCTION

    fun onBindDeals(
        mutableList: List<MyProDealData>,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Resetting to true on each bind lets a recycled holder request more items again. The
        // owner can set it to false to stop requests.
        isLoadMore = true
        itemView.findViewById<RecyclerView>(R.id.rcvMyProBotDeals)?.run {
            // Two spans laid out vertically, so deals fill row by row, two per row.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            adapter = AdapterMyProBottomDeals(events = mutableList.toMutableList(), onClick = onClick)
            // Drops every scroll listener attached during an earlier bind, so repeated binds of
            // this recycled holder do not pile them up.
            clearOnScrollListeners()
            addOnLoadMoreListener {
                if (isLoadMore) {
                    Log.d("HolderFrgMyProAlbumsContainer", "HolderFrgMyProAlbumsContainer :: Last item")
                    onClick(
                        this,
                        CallBackData(),
                        ActionClick.ACTION_MY_PROFILE_DEALS_LOAD_MORE
                    )
                }
            }
        }
    }

    /**
     * Both refreshList and updateList pass the list to refreshData, and both need onBindDeals to
     * have installed the adapter first.
     */
    fun refreshList(list: List<MyProDealData>) {
        with(itemView.findViewById<RecyclerView>(R.id.rcvMyProBotDeals)) {
            (adapter as AdapterMyProBottomDeals).refreshData(list = list)
        }
    }

    fun updateList(list: List<MyProDealData>) {
        with(itemView.findViewById<RecyclerView>(R.id.rcvMyProBotDeals)) {
            (adapter as AdapterMyProBottomDeals).refreshData(list = list)
        }
    }

    //endregion
}
