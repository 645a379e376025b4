/*
 * Shows a list of ChildRankingData rows in a RecyclerView. Every row is inflated from the same
 * ranking layout into an ItemHolderRankingChild and bound with its item and the click callback
 * given at construction.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChildRankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderRankingChild

class AdapterChallengeDetailRankingChild(var list: List<ChildRankingData>
                                         , val onClick: ((view: View, data: CallBackData, type: ActionClick) -> Unit)) : CoreAdapter() {
    override fun getItemCount(): Int = list.size

    /**
     * The cast holds because onCreateViewHolder returns only ItemHolderRankingChild, whatever the
     * viewType. A holder of any other class would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderRankingChild).onBindData(list[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemHolderRankingChild(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_frg_challenge_detail_ranking
                , parent
                , false
            )
        )
    }
}
