/*
 * Renders a challenge's steps in a RecyclerView. Each row receives the shared ChallengeData, which
 * may be null, together with its own step, its index, the total step count and the click callback.
 * updateList swaps in a new step list and rebinds every row.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.challenges.StepChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderStepChild

class AdapterChallengeDetailStep(private var listStep: List<StepChallengeData>,
                                 val challenge : ChallengeData?,
                                 val onClick: ((view: View, data: CallBackData, type: ActionClick) -> Unit)) : CoreAdapter() {
    override fun getItemCount(): Int = listStep.size

    /**
     * Replaces the whole list and calls notifyDataSetChanged, since no per-item diff is worked
     * out. This means the step count handed to every holder can change as well.
     */
    fun updateList(list : List<StepChallengeData>) {
        listStep = list
        notifyDataSetChanged()
    }

    /**
     * Index and listStep.size are read at bind time. For example, after updateList with five
     * steps, the third row is bound with position 2 and count 5.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderStepChild).onBinData(challenge, listStep[position], position, listStep.size, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemHolderStepChild(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_frg_challenge_detail_step
                , parent
                , false
            )
        )
    }
}
