/*
 * Hosts a nested two-column grid of partners inside a my-profile row and asks the screen for more
 * partners when that grid reaches its end. Later pages come in through updateList, which reuses
 * the adapter created by the last bind.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomPartners
import app.deli.com.snapble.util.addOnLoadMoreListener

class HolderFrgMyProPartnersContainer(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * Gates the load-more callback. Each bind turns it back on, and the owner can set it to false
     * to stop further requests.
     */
    var isLoadMore = true
    fun onBindPartners(mutableList: List<ChildExplorePartnerData>, onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
        isLoadMore = true
        with(itemView) {
            findViewById<RecyclerView>(R.id.rcvMyProBotPartners)?.run {
                layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                adapter = AdapterMyProBottomPartners(mutableList.toMutableList(), onClick)
                // Drops the scroll listeners left by earlier binds of this recycled holder before
                // the load-more listener is attached.
                clearOnScrollListeners()
                addOnLoadMoreListener {
                    if (isLoadMore) {
                        Log.d("HolderFrgMyProAlbumsContainer", "HolderFrgMyProAlbumsContainer :: Last item")
                        onClick(this, CallBackData(), ActionClick.ACTION_MY_PROFILE_PARTNER_LOAD_MORE)
                    }
                }
            }
        }
    }
    /**
     * Needs onBindPartners to have run first; without an adapter, the cast fails.
     */
    fun updateList(list: List<ChildExplorePartnerData>) {
        val adapter = itemView.findViewById<RecyclerView>(R.id.rcvMyProBotPartners).adapter
        (adapter as AdapterMyProBottomPartners).refreshData(list)
    }
    fun refreshList(list: List<ChildExplorePartnerData>) {
    }
}
