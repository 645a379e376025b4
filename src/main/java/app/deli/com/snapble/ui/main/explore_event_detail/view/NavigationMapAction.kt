/*
 * Asks the fragment to open a navigation map for the event's address, which is null when the event
 * has no location; condition is always true.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class NavigationMapAction(
    private val fragment: ExploreEventFragment,
    private val detail: EventDetail
): () -> Unit {
    override fun invoke() {
        val callBackData = CallBackData(value1 = detail.location?.address, condition = true)
        fragment.doingActionClick(callBackData, ActionClick.DETAIL_OPEN_NAVIGATION_MAP)
    }
}
