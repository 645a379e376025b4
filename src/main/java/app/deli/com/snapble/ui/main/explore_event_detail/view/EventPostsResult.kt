/*
 * Rebuilds the shared event list for the posts tab from a posts response, then returns the same
 * list instance it cleared and refilled.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.util.Log
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventPostsData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

internal fun ExploreEventFragment.eventPostsResult(data: EventPostsData): CopyOnWriteArrayList<ItemListEventContainerData> {
    val listEventTemp = listEvent
    val dataPosts = data.posts

    // Outside search, the response is saved first, so the list below reads the stored posts and
    // keeps only the first post for each uuid; search results skip the store and are shown as they
    // came.
    if (!isSearch) {
        updateCurrentLocal(detailEventPostsKey, dataPosts)
    }
    listEventTemp.clear()
    val listPost = if (!isSearch) { eventPostsData.distinctBy { it.uuid }.toMutableList() } else { dataPosts }
    // An empty result becomes a single empty item typed as a check-in post, carrying the check-in
    // flag and the join button's text; view!! requires the fragment's view to exist here.
    if (listPost.isNotEmpty()) {
        listEventTemp.addAll(convertPostDataToUI(listPost))
    } else {
        val type = TypeFilterEvent.CheckInPost.typeId
        val textJoinEvent = view!!.findViewById<CustomButtonExplore>(R.id.btnEvent).text
        listEventTemp.add(ItemListEventContainerData.ItemEmpty(type, isCanCheckin, textJoinEvent))
    }
    Log.d(ExploreEventFragment.TAG, "vGetEventPostsSuccess posts= ${listPost.size} listEvent= ${listEvent.size}")
    return listEventTemp
}
