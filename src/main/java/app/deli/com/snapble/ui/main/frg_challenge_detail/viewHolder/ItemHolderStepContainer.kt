/*
 * Binds a row that holds a nested vertical list of challenge steps. onBindData casts the incoming
 * data to a step list and puts a new AdapterChallengeDetailStep on the inner RecyclerView, passing
 * the challenge and click callback through to it. updateChild later pushes a new step list into
 * that same adapter, so onBindData must have run on this holder first.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.data.network.response.challenges.StepChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailStep

class ItemHolderStepContainer(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindData(data: Any?, challenge: ChallengeData?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        // Element types are not checked by this cast. Data that is not a list gives null, so the
        // whole bind is skipped and the inner list stays as it was.
        var listStep = data as? MutableList<StepChallengeData>

        listStep?.let {
            itemView.findViewById<RecyclerView>(R.id.rclChalDetStepContain)?.let { childRcl ->
                childRcl.setRecycledViewPool(childRcl.recycledViewPool)
                childRcl.itemAnimator = null
                // Vertical list that always reports it can scroll vertically
                childRcl.layoutManager = object : LinearLayoutManager(childRcl.context, RecyclerView.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean = true
                }
                childRcl.adapter = AdapterChallengeDetailStep(it, challenge, onClick)
            }
        }
    }

    fun updateChild(list: List<StepChallengeData>) {
        itemView.findViewById<RecyclerView>(R.id.rclChalDetStepContain).adapter.let {
            (it as AdapterChallengeDetailStep).updateList(list)
        }
    }

}
