/*
 * Stores the event content in the fragment's data cache, then replaces the shared event list with
 * a single detail item holding that content, returning the same list instance.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventContentData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

class EventContentResult(private val fragment: ExploreEventFragment, private val data: EventContentData) {
    suspend operator fun invoke():  CopyOnWriteArrayList<ItemListEventContainerData> {
        val availData = fragment.listEvent
        fragment.updateCurrentData(fragment.detailContentKey, data)
        availData.clear()
        availData.add(ItemListEventContainerData.ItemDetail(data.content))
        return availData
    }
}
