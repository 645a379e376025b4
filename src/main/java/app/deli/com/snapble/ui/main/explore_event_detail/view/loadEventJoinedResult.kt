/*
 * Copies the fragment's joined-users data and joined count into the first recently-joined row of
 * listEvent and returns that same list, changed in place.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

suspend fun ExploreEventFragment.loadEventJoinedResult(data: EventJoinedData) : CopyOnWriteArrayList<ItemListEventContainerData> {
    val posts = listEvent
    // Stored data is left as it is while searching.
    if (!isSearch) updateCurrentData(method = detailEventJoinedKey, item = data)
    val itemRecentlyJoin = posts.firstOrNull{ it is ItemListEventContainerData.ItemRecentlyJoin}
    itemRecentlyJoin?.let {
        // This data is the fragment's eventJoinedData, not the parameter; when it is null the row
        // keeps its old values.
        eventJoinedData?.let { data ->
            (it as ItemListEventContainerData.ItemRecentlyJoin).apply {
                this.data = data
                this.numUserJoined = this@loadEventJoinedResult.mNumJoined
            }
        }
    }
    return posts
}
