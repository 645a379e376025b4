/*
 * Hands the whole event detail to the fragment's click handler as a share request.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ShareEventAction(
    private val fragment: ExploreEventFragment,
    private val detail: EventDetail
): () -> Unit {
    override fun invoke() {
        fragment.doingActionClick(CallBackData(data = detail), ActionClick.REQUEST_SHARE_EVENT)
    }
}
