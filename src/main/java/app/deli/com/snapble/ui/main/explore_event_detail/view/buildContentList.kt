/*
 * Refills the fragment's shared listEvent for the content view and returns that same list object.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

import java.util.concurrent.CopyOnWriteArrayList

fun ExploreEventFragment.buildContentList(): CopyOnWriteArrayList<ItemListEventContainerData> {
    with(listEvent) {
        clear()
        // With null data or content, the list is left empty.
        eventContentData?.content?.let {
            add(ItemListEventContainerData.ItemDetail(it))
        }
        return this
    }
}
