/*
 * Supplies the header tabs for ranking types in a RecyclerView, one ItemHolderRankTabHeader per
 * ChildRankingData. Each tab is bound with its item, its index, the list size and the click
 * callback, so the holder knows where it sits in the row of tabs.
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
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderRankTabHeader

class AdapterChallengeDetailTabRankHeader(
        val list: List<ChildRankingData>,
        val onClickItemWithCallback: ((view: View, data: CallBackData, type: ActionClick) -> Unit)
) :
        CoreAdapter() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the very list the adapter binds from, not a copy. An index taken from a row
     * therefore maps to the same ChildRankingData.
     */
    fun getData(): List<ChildRankingData> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
            return ItemHolderRankTabHeader(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_frg_challenge_ranking_type
                            , parent
                            , false
                    )
            )
        }


    /**
     * The position and the size are passed together. For three headers, the last tab is bound with
     * position 2 and size 3.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderRankTabHeader).onBindData(list[position],position, list.size, onClickItemWithCallback)
    }
}
