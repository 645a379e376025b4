/*
 * Binds the ranking section of an event detail screen as a horizontal list that snaps one page at
 * a time. Every bind converts the rankings into ItemRankingData entries, builds a new
 * RankingAdapter from them plus the ranking count, and installs it on the inner RecyclerView. The
 * snap helper belongs to the holder and is attached at most once.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.data.network.response.explore_event_detail.RankingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.RankingAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemRankingData

class ItemRankingViewHolder(view: View) : BaseEventContainerViewHolder(view) {
    private lateinit var adapterRanking: RankingAdapter
    private val snapHelper = PagerSnapHelper()


    override fun bindRankingData(
        data: EventRankingResponseData,
        rankingList: List<RankingData>,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        adapterRanking = RankingAdapter(convertDataToUI(rankingList, data), listener, rankingList.size)

        itemView.findViewById<RecyclerView>(R.id.rvItemRanking)?.run {
            setRecycledViewPool(recycledViewPool)

            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            adapter = adapterRanking
            itemAnimator = null


            // Attach the snap helper only once per RecyclerView
            if (onFlingListener == null) {
                // PagerSnapHelper throws IllegalStateException when the RecyclerView already has a
                // fling listener, which would happen on every rebind after the first.
                snapHelper.attachToRecyclerView(this)
            }
        }
    }

    /**
     * Each ranking is paired with the same response data, so three rankings yield three entries in
     * their original order.
     */
    private fun convertDataToUI(
        rankingList: List<RankingData>,
        data: EventRankingResponseData
    ): MutableList<ItemRankingData> {
        return mutableListOf<ItemRankingData>()
            .apply {
                rankingList.map { ranking ->
                    add(ItemRankingData.ItemRanking(ranking, data))
                }
            }
    }
}
