/*
 * Rebuilds the layout manager with latestSpanCount, passing 1 to validUpdateLayoutManager when
 * items hold an empty row and otherwise 2 inside isDefaultPage for the posts key, then redraws all
 * rows.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

suspend fun ExploreEventFragment.updateEventPosts(items: List<ItemListEventContainerData>) {
    when {
        items.filterIsInstance<ItemListEventContainerData.ItemEmpty>().isNotEmpty() ->
            validUpdateLayoutManager(1) {
                updateLayoutManager(getLayoutManger(latestSpanCount))
            }
        else ->
            isDefaultPage(detailEventPostsKey) {
                validUpdateLayoutManager(2) {
                    updateLayoutManager(getLayoutManger(latestSpanCount))
                }
            }
    }
    // Runs on every call, even when the layout manager was kept.
    eventContainerAdapter?.notifyDataSetChanged()
}
