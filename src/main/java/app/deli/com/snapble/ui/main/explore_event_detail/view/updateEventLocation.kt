/*
 * Stores the location data through updateCurrentData, then copies the fragment's location data and
 * count into the first location row of listEvent, returning that list changed in place.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

suspend fun ExploreEventFragment.updateEventLocation(data: EventLocationData) : CopyOnWriteArrayList<ItemListEventContainerData> {
    val posts = listEvent
    updateCurrentData(method = detailEventLocationKey, item = data)
    val itemLocation = posts.firstOrNull{ it is ItemListEventContainerData.ItemLocation}
    itemLocation?.let {
        // This data is the fragment's eventLocationData, not the parameter; null leaves the row
        // unchanged.
        eventLocationData?.let { data ->
            (it as ItemListEventContainerData.ItemLocation).apply {
                this.data = data
                this.numLocation = this@updateEventLocation.mNumLocation
            }
        }
    }
    return posts
}
