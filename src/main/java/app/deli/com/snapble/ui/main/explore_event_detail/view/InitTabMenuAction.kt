/*
 * Builds the fragment's tab menu from the event's tab list, skipping it when that list is null.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail

class InitTabMenuAction(
    private val detail: EventDetail,
    private val fragment: ExploreEventFragment
): () -> Unit {
    override fun invoke() {
        detail.tab_list?.let { fragment.initTabMenu(it) }
    }
}
