/*
 * Shows winner entries in a RecyclerView, one ItemHolderWinnerChild per ChildRankingData. Each row
 * is inflated from the winner layout and bound with its item, the click callback and its index.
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
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderWinnerChild

/**
 * list is a public var. If code outside replaces it or changes its contents, it must notify the
 * adapter itself, because no method here does.
 */
class AdapterChallengeDetailWinnerChild(var list: MutableList<ChildRankingData>
                                        , val onClick: ((view: View, data: CallBackData, type: ActionClick) -> Unit)) : CoreAdapter() {

    override fun getItemCount(): Int = list.size

    /**
     * Here the position goes last, after the callback, so the first winner row is bound with index
     * 0.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderWinnerChild).onBindData(list[position], onClick, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemHolderWinnerChild(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_frg_challenge_detail_winner
                , parent
                , false
            )
        )
    }
}
