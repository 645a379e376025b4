/*
 * Hosts a two-column grid of events inside the other-profile feed and asks the owner for more when
 * scrolling reaches the end. onBindEvents sets up a new grid manager, a new adapter and one
 * load-more listener on every bind. refreshList and updateList pass later lists to that adapter,
 * so they depend on that bind having run.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.adapter.AdapterOthProBottomEvents
import app.deli.com.snapble.util.addOnLoadMoreListener

class HolderFrgOthProEventsContainer constructor(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * While this is false, reaching the end of the grid sends no further load-more requests.
     */
    var isLoadMore = true

    fun onBindEvents(mutableList: List<ChildExploreEventData>?, onClick: (view : View, data : CallBackData, action: ActionClick)->Unit){
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.rcvOthProBotEvents)
        if (recyclerView != null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context,2, GridLayoutManager.VERTICAL, false)
            recyclerView.adapter = AdapterOthProBottomEvents(mutableList.orEmpty().toMutableList(), onClick)
            // Removes every scroll listener, including one from an earlier bind of this recycled
            // holder, so each trigger fires only one load-more callback.
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnLoadMoreListener {
                if(isLoadMore){
                    Log.d("HolderFrgOthProAlbumsContainer", "HolderFrgOthProAlbumsContainer :: Last item")
                    onClick.invoke(recyclerView, CallBackData(), ActionClick.ACTION_OTHER_PROFILE_EVENT_LOAD_MORE)
                }
            }
        }

    }

    /**
     * Passes the list to the adapter's refreshData, while updateList below calls the adapter's
     * updateList. Both cast the adapter and fail if no events adapter has been set.
     */
    fun refreshList(list: MutableList<ChildExploreEventData>){
        val adapter = itemView.findViewById<RecyclerView>(R.id.rcvOthProBotEvents).adapter as AdapterOthProBottomEvents
        adapter.refreshData(list)
    }
    fun updateList(list: MutableList<ChildExploreEventData>){
        val adapter = itemView.findViewById<RecyclerView>(R.id.rcvOthProBotEvents).adapter as AdapterOthProBottomEvents
        adapter.updateList(list)
    }

}
