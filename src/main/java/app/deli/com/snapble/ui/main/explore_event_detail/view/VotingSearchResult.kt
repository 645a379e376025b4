/*
 * Rebuilds the shared event list for a vote search. Index 0 always holds a title row carrying the
 * search key. Converted vote rows or a single empty marker follow it, and the search layout relies
 * on this shape.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.DataUtils
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.StateRank
import java.util.concurrent.CopyOnWriteArrayList

internal fun ExploreEventFragment.votingSearchResult(
    missVotes: List<MissEventObj>,
    key: String
): CopyOnWriteArrayList<ItemListEventContainerData> {
    // The old search results are removed before the new ones are stored, so each search keeps only
    // its own response.
    removeCurrentData(detailEventMissVotingSearchResultKey)
    updateCurrentLocal(detailEventMissVotingSearchResultKey, missVotes)

    with(listEvent) {
        clear()

        // The title is always at position 0, which is the header the grid layout spans across both
        // columns.
        add(ItemListEventContainerData.ItemVotingMissResultTitle(true, key))

        if (missVotes.isNotEmpty()) {
            // The flag is true whenever the menu's rank differs from the default state, including
            // when missMenu is null.
            addAll(
                DataUtils.convertMissVotingDataToUI(
                    missVotes,
                    missMenu?.missRank != StateRank.Default.state
                )
            )
        } else {
            // The empty marker lands at index 1, the exact case votingSearchSuccessLayout checks
            // for.
            add(ItemListEventContainerData.ItemEmpty(typeFilter = TypeFilterEvent.VotingSearchResult.typeId))
        }
    }

    return listEvent
}
