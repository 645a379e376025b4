/*
 * Drops the deleted comment's discussion rows from the shared event list and adds an empty
 * discussions placeholder if nothing is left. It then stores a copy of the list under the
 * discussions key.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

private suspend fun ExploreEventFragment.removeDeletedComment(data: CommentData?): CopyOnWriteArrayList<ItemListEventContainerData> {
    // Holds the same list object as listEvent, so the caller receives the list after these edits.
    val eventContainerData = listEvent
    listEvent.removeIf { item -> item is ItemListEventContainerData.ItemDiscussion && item.data.uuid == data?.uuid }
    // Show an empty placeholder when no discussions remain
    if (listEvent.isNullOrEmpty()) {
        listEvent.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.Discussions.typeId))
    }
    updateCurrentLocal(detailEventDiscussionsKey, listEvent.toList())
    return eventContainerData
}
