/*
 * Rebuilds the shared event list for the ranking tab from a ranking response, storing that
 * response first and returning the same list it cleared and refilled.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

internal fun ExploreEventFragment.eventRankingResult(data: EventRankingResponseData): CopyOnWriteArrayList<ItemListEventContainerData> {
    val listEventTemp = listEvent
    val listRanking = this@eventRankingResult.eventData?.rankingList
    val dataList = data.list
    updateCurrentData(detailEventRankingKey, data)

    listEventTemp.clear()
    // A null or empty response list yields one empty item typed as ranking, with the check-in flag
    // and the join button's text.
    if (dataList.isNullOrEmpty()) {
        val type = TypeFilterEvent.Ranking.typeId
        val textJoinEvent = view!!.findViewById<CustomButtonExplore>(R.id.btnEvent).text
        listEventTemp.add(ItemListEventContainerData.ItemEmpty(type, isCanCheckin, textJoinEvent))
    } else {
        // When there are entries, the ranking item is added only if the event data has a ranking
        // list; otherwise the returned list stays empty.
        listRanking?.let {
            listEventTemp.add(ItemListEventContainerData.ItemRanking(data, it))
        }
    }
    return listEventTemp
}
