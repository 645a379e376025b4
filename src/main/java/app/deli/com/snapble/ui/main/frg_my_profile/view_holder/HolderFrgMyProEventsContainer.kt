/*
 * Hosts a two-column grid of events inside a profile list row. Each bind builds a fresh
 * AdapterMyProBottomEvents and reports reaching the end of the list as a load-more action through
 * onClick. isLoadMore gates those requests: outside code can set it false to stop them, and each
 * bind turns it back on. refreshList and updateList both pass new data to the existing inner
 * adapter, so onBindEvents must run first or their cast fails.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomEvents
import app.deli.com.snapble.util.addOnLoadMoreListener

class HolderFrgMyProEventsContainer(v: View) : CoreAdapter.CoreViewHolder(v) {

    var isLoadMore = true

    fun onBindEvents(mutableList: List<ChildExploreEventData>, onClick: (v: View, item: CallBackData, action: ActionClick) -> Unit): Unit = with(itemView) {
        isLoadMore = true

        findViewById<RecyclerView>(R.id.rcvMyProBotEvents)?.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // toMutableList gives the adapter its own list, so later changes inside the adapter do
            // not touch the caller's list.
            adapter = AdapterMyProBottomEvents(mutableList.toMutableList(), onClick)
            // Clearing first drops listeners left by earlier binds of this recycled row, so they
            // do not keep firing alongside the new one.
            clearOnScrollListeners()
            this.addOnLoadMoreListener {
                if (isLoadMore) {
                    Log.d("HolderFrgMyProAlbumsContainer", "HolderFrgMyProAlbumsContainer :: Last item")
                    // The RecyclerView itself is passed as the view, with an empty CallBackData,
                    // since the request carries no item.
                    onClick(this, CallBackData(), ActionClick.ACTION_MY_PROFILE_EVENT_LOAD_MORE)
                }
            }
        }

    }

    fun refreshList(list: List<ChildExploreEventData>) {
        (itemView.findViewById<RecyclerView>(R.id.rcvMyProBotEvents).adapter as AdapterMyProBottomEvents).refreshData(list)
    }

    fun updateList(list: List<ChildExploreEventData>) {
        (itemView.findViewById<RecyclerView>(R.id.rcvMyProBotEvents).adapter as AdapterMyProBottomEvents).refreshData(list)
    }

}
