/*
 * Rebuilds the shared event list for the blog tab. It caches the loaded page unless a search is
 * running, then fills the list with UI items for the fragment's unique blogs, or with one blog
 * empty-state item, and resets the search flag.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.util.Log
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

class EventBlogResult(private val fragment: ExploreEventFragment, private val data: EventBlogData) {
    suspend operator fun invoke(): CopyOnWriteArrayList<ItemListEventContainerData> {
        val availData = fragment.listEvent
        if(!fragment.isSearch) fragment.updateCurrentLocal(fragment.detailEventBlogKey, data.list)
        availData.clear()
        val seen = mutableSetOf<String?>()
        // seen.add fails for repeats, so only the first blog per uuid survives, including a null
        // uuid.
        val blogs = fragment.eventBlogData.filter { seen.add(it.uuid) }.toMutableList()
        if(blogs.isNotEmpty()) {
            val converter = fragment.convertBlogDataToUI(blogs)
            availData.addAll(converter)
        } else availData.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.Blog.typeId))
        Log.d(ExploreEventFragment.TAG, "vGetEventBlogSuccess blogs= ${blogs.size} listEvent= ${fragment.listEvent.size}")
        fragment.isSearch = false
        return availData
    }
}
