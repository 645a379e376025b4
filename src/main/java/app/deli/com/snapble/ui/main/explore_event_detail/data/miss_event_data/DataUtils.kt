/*
 * Wraps lists of MissEventObj into ItemListEventContainerData rows, one item per object in the
 * same order: plain result rows, or voting rows whose selection flag is set first.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data

import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

class DataUtils {
    companion object {
        fun convertDataToTopResultUI(votes: List<MissEventObj>): List<ItemListEventContainerData.ItemVotingMissResult> {
            return votes.map {
                ItemListEventContainerData.ItemVotingMissResult(it)
            }.toMutableList()
        }

        fun convertMissVotingDataToUI(votes: List<MissEventObj>, isSelect: Boolean? = false): List<ItemListEventContainerData.ItemVotingMissEvent> {
            return votes.map {
                // Sets the flag on the caller's own objects rather than on copies, so the input
                // list sees the change; a null isSelect counts as false.
                it.isSelecting = isSelect ?: false
                ItemListEventContainerData.ItemVotingMissEvent(it)
            }.toMutableList()
        }
    }
}
