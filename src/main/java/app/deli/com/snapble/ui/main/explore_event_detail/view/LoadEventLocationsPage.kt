/*
 * Asks the fragment's presenter for one page of the event's locations. The page number is paired
 * with the fragment's eventId as read at call time.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest

class LoadEventLocationsPage(
    private val fragment: ExploreEventFragment,
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        fragment.presenter.pPerformServerGetListEventLocations(
            EventRequest.EventParam(
                eventId = fragment.eventId,
                page = page
            )
        )
    }
}
