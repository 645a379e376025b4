/*
 * Refills the fragment's shared listEvent from eventBlogData and returns that same list instance,
 * so callers holding it see the new contents.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.custom.TypeFilterEvent
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import java.util.concurrent.CopyOnWriteArrayList

internal suspend fun ExploreEventFragment.loadBlogListEvents(): CopyOnWriteArrayList<ItemListEventContainerData> {
    eventBlogData.let {
        listEvent.clear()
        // A null or empty blog list becomes a single placeholder row tagged with the Blog filter
        // id.
        if (it.isNullOrEmpty()) {
            listEvent.add(ItemListEventContainerData.ItemEmpty(TypeFilterEvent.Blog.typeId))
        } else {
            listEvent.addAll(convertBlogDataToUI(it))
        }
    }
    return listEvent
}
