/*
 * Feeds a RecyclerView with challenge ranking rows and picks one of two row layouts for each item.
 * getItemViewType returns the item's rankingType. onCreateViewHolder turns that type into a holder
 * class, and onBindViewHolder then checks the holder's class to decide what to pass it. Ranking
 * holders get only the item's rankingValue, while winner holders get the whole
 * ChallengeDetailDataRanking. Both kinds of holder share the one click callback given at
 * construction.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.data.ChallengeDetailDataRanking
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderRanking
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderWinner

class AdapterChallengeDetailRanking(var list: MutableList<ChallengeDetailDataRanking>
                                    , val onClick: ((view: View, data: CallBackData, type: ActionClick) -> Unit)) : CoreAdapter() {

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the item in place and redraws only that row. position must lie in 0 until
     * list.size, or set throws before any notification is sent.
     */
    fun updateItem(position:Int, item: ChallengeDetailDataRanking){
        list.set(position, item)
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].rankingType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val holder: CoreViewHolder
        // Only rankingType 1 gets the ranking layout. A value of 0, 2 or any other number falls
        // through to the winner layout.
        if (viewType == 1) {
            holder = ItemHolderRanking(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_frg_challenge_detail_ranking_item
                    , parent
                    , false
                )
            )
        } else {
            holder = ItemHolderWinner(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_frg_challenge_detail_winner_item
                    , parent
                    , false
                )
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val view = list[position]

        // The holder's class mirrors the viewType chosen above, so a row with rankingType 1 binds
        // its rankingValue and every other row binds the full item.
        if (holder is ItemHolderRanking) {
            holder.onBindData(list[position].rankingValue, onClick)
        }else if (holder is ItemHolderWinner) {
            holder.onBindData(list[position], onClick)
        }

    }
}
