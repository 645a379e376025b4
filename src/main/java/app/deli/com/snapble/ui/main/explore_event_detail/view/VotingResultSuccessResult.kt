/*
 * Rebuilds the shared event list from a voting-result response. If the response has entries, it
 * adds a top-result block and its title. Otherwise it adds an empty marker. Stored voting rows
 * follow only on the result tab.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.DataUtils
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import java.util.concurrent.CopyOnWriteArrayList

internal fun ExploreEventFragment.votingResultSuccessResult(miss: List<MissEventObj>): CopyOnWriteArrayList<ItemListEventContainerData> {
    // The raw response is stored under the result key before the list is rebuilt from it.
    updateCurrentLocal(detailEventMissVotingResultKey, miss)

    with(listEvent) {
        // Clearing first means each call replaces the list rather than growing it.
        clear()

        val topResultData = miss

        if (topResultData.isNotEmpty()) {
            // add top result
            addAll(DataUtils.convertDataToTopResultUI(topResultData))

            // add title voting
            add(ItemListEventContainerData.ItemVotingMissResultTitle())
        }else{
            // add empty
            add(ItemListEventContainerData.ItemEmpty(typeFilter = TypeFilterEvent.Voting.typeId))
        }

        // add data
        if (currentTab != null && currentTab == DynamicEventMenuTab.TypeResultTab && missVotingData.isNotEmpty()) {
            // This comes from the stored missVotingData, not from the response, so these rows can
            // appear even when the top block is empty.
            addAll(DataUtils.convertMissVotingDataToUI(missVotingData))
        }
    }

    // This returns the shared listEvent itself, so callers see any later change to it.
    return listEvent
}
