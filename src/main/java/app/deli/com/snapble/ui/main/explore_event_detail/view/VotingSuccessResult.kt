/*
 * Builds the shared event list for voting data. The response is stored under the voting key, but
 * the rows come from missVotingData with duplicate ids dropped. On the result tab, rows are
 * appended to the current list. On other tabs, the list is replaced by the rows or by an empty
 * marker.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.DataUtils
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.StateRank
import java.util.concurrent.CopyOnWriteArrayList

internal fun ExploreEventFragment.votingSuccessResult(miss: List<MissEventObj>): CopyOnWriteArrayList<ItemListEventContainerData> {
    updateCurrentLocal(detailEventMissVotingKey, miss)

    // drop duplicate Miss events by id
    val missDataDistince = missVotingData.distinctBy {
        it._id
    }.toMutableList()

    // add data
    if (currentTab != null && currentTab is DynamicEventMenuTab.TypeResultTab) {
        // Without a clear, rows land after whatever the list already holds, for example the top
        // results built by votingResultSuccessResult. No empty marker is added on this path.
        listEvent.addAll(DataUtils.convertMissVotingDataToUI(missDataDistince))
    } else {
        with(listEvent) {
            clear()

            // The rank flag follows the same rule as the search: it is true when missMenu is null
            // or its rank is not the default.
            if (missDataDistince.isNotEmpty()) {
                // add data
                addAll(
                    DataUtils.convertMissVotingDataToUI(
                        missDataDistince,
                        missMenu?.missRank != StateRank.Default.state
                    )
                )
            } else {
                add(ItemListEventContainerData.ItemEmpty(typeFilter = TypeFilterEvent.Voting.typeId))
            }
        }

    }

    // This returns the same shared instance that the layout functions read.
    return listEvent
}
