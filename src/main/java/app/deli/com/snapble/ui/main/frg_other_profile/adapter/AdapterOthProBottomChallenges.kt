/*
 * Shows a user's challenges as rows that all use one layout and one holder class. On bind, each
 * challenge and the shared click callback go to the holder. refreshData replaces the contents of
 * the adapter's list and updateList appends to it.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProChallengesItem

class AdapterOthProBottomChallenges(val challenges: MutableList<ChildExploreChallengeData>,
                                    val onClick: (View: View, CallBackData: CallBackData, ActionClick: ActionClick) -> Unit) : CoreAdapter() {


    override fun getItemCount(): Int {
        return challenges.size
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only ever returns a
     * HolderFrgOthProChallengesItem.
     */
    override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {
        (holder as HolderFrgOthProChallengesItem).onBindChallenge(challenges[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_holder_frg_other_profile_content_challenges_sub, parent, false)
        return HolderFrgOthProChallengesItem(view)
    }

    /**
     * Clears and refills the same list object, so any code holding the public challenges field
     * sees the new contents.
     */
    fun refreshData(list: MutableList<ChildExploreChallengeData>) {
        this.challenges.clear()
        this.challenges.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends the next page and redraws the whole list with notifyDataSetChanged instead of an
     * insertion notice.
     */
    fun updateList(list: MutableList<ChildExploreChallengeData>) {
        this.challenges.addAll(list)
        notifyDataSetChanged()
    }
}
