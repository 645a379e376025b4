/*
 * Builds the list content for the ranking tab. With no ranking entries it fills the list with a
 * single empty item. Otherwise it starts a server request and returns the list unchanged.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

import java.util.concurrent.CopyOnWriteArrayList

suspend fun ExploreEventFragment.rankingResult(): CopyOnWriteArrayList<ItemListEventContainerData> {
    val result = listEvent
    val rankingList = eventData?.rankingList
    if (rankingList == null || rankingList.isEmpty()) {
        // A missing or empty ranking replaces everything with one empty placeholder that carries
        // the check-in state and the button's current text.
        result.clear()
        result.add(
            ItemListEventContainerData.ItemEmpty(
                typeFilter = TypeFilterEvent.Ranking.typeId,
                canCheckin = isCanCheckin,
                txtCheckin = requireView().findViewById<CustomButtonExplore>(R.id.btnEvent).text
            )
        )
    } else {
        // Only the first ranking entry's params are sent, and the list is returned untouched in
        // this branch.
        presenter.pPerformServerGetListEventRanking(eventId, rankingList[0].params)
    }
    return result
}
