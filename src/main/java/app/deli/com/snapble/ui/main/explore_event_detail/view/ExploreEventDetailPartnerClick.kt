/*
 * Function object that, when invoked, asks the fragment to open the partner of the captured
 * EventDetail. It sends the partner's uuid, or null when the event has no partner.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class ExploreEventDetailPartnerClick(private val fragment: ExploreEventFragment, private val detail: EventDetail) : () -> Unit {

    override fun invoke() {
        val data = CallBackData(value1 = detail.partner?.uuid)
        fragment.doingActionClick(data, ActionClick.ACTION_OPEN_PARTNER)
    }

}
