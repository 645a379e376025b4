/*
 * Backs a list of ranking rows, choosing between an empty-state row and a ranking-detail row for
 * each item. Each item's type supplies a layout id, which doubles as the view type.
 * onCreateViewHolder turns that id into a view and picks the holder class from it, and
 * onBindViewHolder then casts the item to the matching data subtype. The click listener and
 * numbParamRanking are handed unchanged to every ranking row.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemRankingData
import app.deli.com.snapble.ui.main.explore_event_detail.data.TypeItemRankingData
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildEmptyRankingViewHolder
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemChildRankingDetailViewHolder

class RankingAdapter(
    private val data:  List<ItemRankingData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit,
    private val numbParamRanking: Int
) : CoreAdapter() {
    /**
     * Derived from the item's hashCode, so items that compare equal share an ID.
     */
    override fun getItemId(position: Int): Long                      = data[position].hashCode().toLong()

    override fun getItemCount(): Int                                 = data.size

    override fun getItemViewType(position: Int): Int                 = data[position].type.layoutId

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val model = data[position]
        // The holder kind decides the cast. An empty holder requires an ItemEmpty with non-null
        // title and imageId, otherwise the cast or the !! throws.
        if (holder is ItemChildEmptyRankingViewHolder){
            val empty = model as ItemRankingData.ItemEmpty
            holder.bindEmptyData(empty.title!!, empty.imageId!!)
        }else if (holder is ItemChildRankingDetailViewHolder){
            val ranking = model as ItemRankingData.ItemRanking
            holder.bindRankingData(ranking.ranking, ranking.data,listener, numbParamRanking)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Only the ITEM_RANKING layout id gets a detail holder. Every other view type falls
        // through to the empty holder.
        return if (viewType == TypeItemRankingData.ITEM_RANKING.layoutId){
            ItemChildRankingDetailViewHolder(view)
        }else ItemChildEmptyRankingViewHolder(view)
    }
}
