/*
 * Lists a profile's challenges with one layout. The adapter mutates the challenges list in place
 * and notifies RecyclerView after each change.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProChallengesItem

class AdapterMyProBottomChallenges constructor(
    val challenges: MutableList<ChildExploreChallengeData>,
    val onClick: ((View, CallBackData, ActionClick) -> Unit)
) :
    CoreAdapter() {

    /**
     * Every row uses HolderFrgMyProChallengesItem, whatever the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_holder_frg_my_profile_content_challenges_sub, parent, false)
        return HolderFrgMyProChallengesItem(itemView)
    }

    override fun getItemCount(): Int = challenges.size

    /**
     * The cast holds because onCreateViewHolder creates only this holder type.
     */
    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        (holder as HolderFrgMyProChallengesItem).onBindChallenge(challenges[position], onClick)
    }

    /**
     * Clears and refills the list, then redraws everything.
     */
    fun refreshData(list : List<ChildExploreChallengeData>){
        challenges.clear()
        challenges.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a page at the end and redraws every row.
     */
    fun updateList(list: List<ChildExploreChallengeData>){
        challenges.addAll(list)
        notifyDataSetChanged()
    }

}
