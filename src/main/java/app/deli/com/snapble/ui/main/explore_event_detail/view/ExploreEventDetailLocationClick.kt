/*
 * Function object that, when invoked, asks the fragment to open map navigation with the address
 * from the captured EventDetail. The address is null when the detail has no location.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class ExploreEventDetailLocationClick(private val fragment: ExploreEventFragment, private val detail: EventDetail) : () -> Unit {

    override fun invoke() {
        val data = CallBackData(value1 = detail.location?.address, condition = true)
        fragment.doingActionClick(data, ActionClick.DETAIL_OPEN_NAVIGATION_MAP)
    }

}
