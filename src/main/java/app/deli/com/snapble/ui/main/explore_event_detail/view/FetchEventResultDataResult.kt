/*
 * Rebuilds the fragment's shared listEvent in place for the voting-result view and returns that
 * same list object, so the adapter and callers work on one list. It holds a top-result block, or
 * an empty placeholder tagged with the VotingResult type id, followed by miss voting rows in one
 * case.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.DataUtils

import java.util.concurrent.CopyOnWriteArrayList

internal fun fetchEventResultDataResult(fragment: ExploreEventFragment): CopyOnWriteArrayList<ItemListEventContainerData> {
    val listData = fragment.listEvent
    val dataTopResult = fragment.creatFakeMissResultData()
    // Clearing before any add keeps rows from an earlier filter out of this result.
    listData.clear()
    if (dataTopResult.isNullOrEmpty()) {
        listData.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.VotingResult.typeId))
    } else {
        listData.addAll(DataUtils.convertDataToTopResultUI(dataTopResult))
        listData.add(ItemListEventContainerData.ItemVotingMissResultTitle())
    }
    // Miss rows are added only on the result tab with a non-empty missVotingData, though they are
    // converted from creatFakeMissData.
    if (
        fragment.currentTab != null
        && fragment.currentTab == DynamicEventMenuTab.TypeResultTab
        &&
        fragment.missVotingData.isNotEmpty()
    ) {
        val dataMissResult = fragment.creatFakeMissData()
        listData.addAll(DataUtils.convertMissVotingDataToUI(dataMissResult))
    }

    return listData
}
