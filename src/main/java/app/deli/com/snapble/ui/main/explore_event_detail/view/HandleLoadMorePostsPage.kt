/*
 * Asks the presenter for one page of the event's posts, filtered by the keySearch and eventId that
 * the fragment holds when invoked.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest

internal class HandleLoadMorePostsPage(private val fragment: ExploreEventFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.presenter.pPerformServerGetListEventPosts(EventRequest.EventParam(fragment.eventId, search = fragment.keySearch, page = page))
    }
}
