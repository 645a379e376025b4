/*
 * Lists a challenge's reward steps in a RecyclerView, one StepChallengeData per row. Each row is
 * inflated from the reward layout into an ItemHolderReward and bound with its item alone.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.StepChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderReward

class AdapterChallengeDetailReward(
        private val rewards: List<StepChallengeData>,
        val onClickItemWithCallback: ((view: View, data: CallBackData, type: ActionClick) -> Unit)
) : CoreAdapter() {

    /**
     * The row count follows the rewards list passed at construction. The reference is a private
     * val, and no method here replaces it.
     */
    override fun getItemCount(): Int {
        return rewards.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemHolderReward(
                LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.item_frg_challenge_detail_reward
                                , parent
                                , false
                        )
        )
    }

    /**
     * The cast relies on onCreateViewHolder, which returns an ItemHolderReward for every viewType.
     * Only the step item is passed, with no position.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderReward).onBindData(rewards[position])
    }
}
