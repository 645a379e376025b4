/*
 * Hosts a nested two-column grid of partner cards and asks the owner for more partners when the
 * grid is scrolled to its end. onBindPartners installs a fresh adapter and scroll listener, and
 * updateList then pushes later pages into that adapter. The public isLoadMore flag lets the owner
 * switch the load-more requests off.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.adapter.AdapterOthProBottomPartners
import app.deli.com.snapble.util.addOnLoadMoreListener

class HolderFrgOthProPartnersContainer(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Read on every end-of-list trigger, so the owner can set it to false once no more pages
     * exist.
     */
    var isLoadMore = true
    fun onBindPartners(
        mutableList: List<ChildExplorePartnerData>?,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Safe call: if the layout lacks this RecyclerView, the bind does nothing.
        itemView.findViewById<RecyclerView>(R.id.rcvOthProBotPartners)?.run {
            layoutManager =
                GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
            // A new adapter on each bind; a null list becomes an empty mutable copy.
            adapter = AdapterOthProBottomPartners(
                mutableList.orEmpty().toMutableList<ChildExplorePartnerData?>(),
                onClick
            )
            // Removes listeners from earlier binds so one scroll to the end does not send several
            // load-more requests.
            clearOnScrollListeners()
            addOnLoadMoreListener {
                if (isLoadMore) {
                    Log.d("HolderFrgOthProAlbumsContainer", "HolderFrgOthProAlbumsContainer :: Last item")
                    // Passes the RecyclerView itself as the view, with an empty CallBackData.
                    onClick(
                        this,
                        CallBackData(),
                        ActionClick.ACTION_OTHER_PROFILE_PARTNER_LOAD_MORE
                    )
                }
            }
        }
    }

    /**
     * Must run after onBindPartners, because the cast needs the adapter that bind installed.
     */
    fun updateList(list: List<ChildExplorePartnerData>) {
        (itemView.findViewById<RecyclerView>(R.id.rcvOthProBotPartners).adapter as AdapterOthProBottomPartners).updateList(list)
    }

    fun refreshList(list: List<ChildExplorePartnerData>) {
    }

}
