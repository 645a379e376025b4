/*
 * Given a page number, asks the presenter for that page of blogs for the fragment's eventId, read
 * when invoked.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest

internal class HandleLoadMoreBlogsPage(private val fragment: ExploreEventFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.presenter.pPerformServerGetListEventBlogs(EventRequest.EventParam(fragment.eventId, page = page))
    }
}
