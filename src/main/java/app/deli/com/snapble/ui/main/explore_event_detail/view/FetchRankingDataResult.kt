/*
 * Rebuilds the shared listEvent for the ranking view, but only when eventRankingData is set.
 * Otherwise it returns the list untouched, with whatever rows it already held. An empty ranking
 * gives one placeholder carrying the check-in flag and the btnEvent text.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

import java.util.concurrent.CopyOnWriteArrayList

internal fun fetchRankingDataResult(fragment: ExploreEventFragment): CopyOnWriteArrayList<ItemListEventContainerData> {
    val listData = fragment.listEvent
    val rankingList = fragment.eventData?.rankingList
    fragment.eventRankingData?.let { eventRanking ->
        listData.clear()
        if (eventRanking.list.isNullOrEmpty()) {
            // Needs the fragment's view to exist, since view!! throws when it is null.
            listData.add(
                ItemListEventContainerData.ItemEmpty(
                    TypeFilterEvent.Ranking.typeId,
                    fragment.isCanCheckin,
                    fragment.view!!.findViewById<CustomButtonExplore>(R.id.btnEvent).text
                )
            )
        } else {
            // When rankingList is null the list stays cleared, with no placeholder row.
            rankingList?.let { eventRankingList ->
                listData.add(
                    ItemListEventContainerData.ItemRanking(eventRanking, eventRankingList)
                )
            }
        }
    }

    return listData
}
