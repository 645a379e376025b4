/*
 * Rebuilds the shared listEvent in place for the voting view and returns that same list. It holds
 * the converted missVotingData, or one empty placeholder tagged with the Voting type id when that
 * data is empty.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.DataUtils
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.StateRank

import java.util.concurrent.CopyOnWriteArrayList

internal fun fetchEventVotingDataResult(fragment: ExploreEventFragment): CopyOnWriteArrayList<ItemListEventContainerData> {
    val listData = fragment.listEvent
    val listMissVoting = fragment.missVotingData
    listData.clear()
    if (listMissVoting.isNotEmpty()) {
        // The second argument is true whenever missRank differs from StateRank.Default, and also
        // when missMenu is null.
        listData.addAll(
            DataUtils.convertMissVotingDataToUI(
                listMissVoting,
                fragment.missMenu?.missRank != StateRank.Default.state
            )
        )
    } else {
        listData.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.Voting.typeId))
    }

    return listData
}
