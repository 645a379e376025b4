/*
 * Hosts a vertical nested list of challenges inside the other-profile feed and passes paging
 * requests to the owner. onBindChallenges builds a new layout manager and adapter on every bind.
 * Its page-change listener sends a load-more action through the shared onClick callback while
 * isLoadMore is true. updateList feeds later items into that same adapter, so onBindChallenges
 * must run first.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.adapter.AdapterOthProBottomChallenges
import app.deli.com.snapble.util.addOnPageChangedListener

class HolderFrgOthProChallengesContainer constructor(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * While this is false, the page-change listener stops asking for more challenges. It starts
     * true.
     */
    var isLoadMore = true
    fun onBindChallenges(mutableList: List<ChildExploreChallengeData>?, onClick: (view : View, data : CallBackData, action: ActionClick)->Unit){
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.rcvOthProBotChallenges)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,  LinearLayoutManager.VERTICAL, false)
            // A null list becomes an empty list, and any list is copied into a new mutable list
            // before it reaches the adapter.
            recyclerView.adapter = AdapterOthProBottomChallenges(mutableList.orEmpty().toMutableList(), onClick)
            recyclerView.addOnPageChangedListener {
                if(isLoadMore){
                    Log.d("HolderFrgOthProAlbumsContainer", "HolderFrgOthProAlbumsContainer :: Last item")
                    onClick.invoke(recyclerView, CallBackData(), ActionClick.ACTION_OTHER_PROFILE_CHALLENGE_LOAD_MORE)
                }
            }
        }

    }

    fun updateList(list: MutableList<ChildExploreChallengeData>){
        // This cast fails unless onBindChallenges has already set an AdapterOthProBottomChallenges
        // on this view.
        val adapter = itemView.findViewById<RecyclerView>(R.id.rcvOthProBotChallenges).adapter as AdapterOthProBottomChallenges
        adapter.updateList(list)
    }

    fun refreshList(list: MutableList<ChildExploreChallengeData>){

    }
}
