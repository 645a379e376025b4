/*
 * Stores the received gallery data through updateCurrentData, then puts eventGalleryList into the
 * first gallery row of listEvent and returns that list.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventGalleryData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

import java.util.concurrent.CopyOnWriteArrayList

internal suspend fun ExploreEventFragment.updateEventGalleryItems(data: ListEventGalleryData): CopyOnWriteArrayList<ItemListEventContainerData> {
    val items = listEvent
    //Update
    updateCurrentData(detailEventGalleryKey, data)
    //Fill gallery
    items.find { it is ItemListEventContainerData.ItemGallery }?.apply item@{
        // The row is filled after updateCurrentData has run, and from eventGalleryList rather than
        // from data. A null eventGalleryList leaves the row unchanged.
        eventGalleryList?.apply {
            (this@item as ItemListEventContainerData.ItemGallery).data = this
        }
    }
    return items
}
