/*
 * Hosts a nested vertical list of challenges inside one row and sends item clicks and load-more
 * requests to the caller's onClick. onBindChallenges builds a new layout manager and adapter from
 * a copy of the list. It also registers a page-change listener that asks for more items while
 * isLoadMore is true. updateList later passes a new list to that same adapter, so it only works
 * after a bind.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomChallenges
import app.deli.com.snapble.util.addOnPageChangedListener

class HolderFrgMyProChallengesContainer(v: View) : CoreAdapter.CoreViewHolder(v) {

    //region =================================================== FIELD

    var isLoadMore = true

    //endregion

    //region =================================================== FUNCTION

    fun onBindChallenges(
        mutableList: List<ChildExploreChallengeData>,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Each bind reopens the load-more gate. Because isLoadMore is a public var, the owner can
        // set it to false to stop further requests.
        isLoadMore = true
        itemView.findViewById<RecyclerView>(R.id.rcvMyProBotChallenges)?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // toMutableList gives the adapter its own list, so the adapter's changes never touch
            // the caller's list.
            adapter = AdapterMyProBottomChallenges(challenges = mutableList.toMutableList(), onClick = onClick)
            addOnPageChangedListener {
                if (isLoadMore) {
                    Log.d("HolderFrgOthProAlbumsContainer", "HolderFrgOthProAlbumsContainer :: Last item")
                    // A load-more request carries an empty CallBackData; only the action tells the
                    // caller what happened.
                    onClick(
                        this,
                        CallBackData(),
                        ActionClick.ACTION_MY_PROFILE_CHALLENGE_LOAD_MORE
                    )
                }
            }
        }
    }

    fun updateList(list: List<ChildExploreChallengeData>) {
        // The cast needs an AdapterMyProBottomChallenges installed by onBindChallenges; without a
        // prior bind there is none and the cast throws.
        with(itemView.findViewById<RecyclerView>(R.id.rcvMyProBotChallenges)) {
            (adapter as AdapterMyProBottomChallenges).refreshData(list = list)
        }
    }

    fun refreshList(list: List<ChildExploreChallengeData>) {
    }

    //endregion
}
