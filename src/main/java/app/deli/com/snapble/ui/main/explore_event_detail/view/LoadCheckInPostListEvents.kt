/*
 * Refills the shared listEvent from the given posts and returns that same list. The fragment must
 * have a view, because the empty case reads the button text through requireView, which throws
 * otherwise.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.PostData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

internal suspend fun ExploreEventFragment.loadCheckInPostListEvents(post: List<PostData>?): CopyOnWriteArrayList<ItemListEventContainerData> {
    listEvent.clear()
    // Null or empty posts give a single placeholder that carries the CheckInPost filter id,
    // isCanCheckin and the current btnEvent label.
    if (post.isNullOrEmpty()) {
        listEvent.add(
            ItemListEventContainerData.ItemEmpty(
                TypeFilterEvent.CheckInPost.typeId, isCanCheckin,
                requireView().findViewById<CustomButtonExplore>(R.id.btnEvent).text
            )
        )
    } else {
        listEvent.addAll(convertPostDataToUI(post))
    }
    return listEvent
}
