/*
 * Forwards item clicks to the fragment: the clicked View is dropped, and the nullable data and the
 * action go to doingActionClick.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class VRefreshApiResponseListener(private val fragment: ExploreEventFragment) : Function3<View, CallBackData?, ActionClick, Unit> {

    override fun invoke(view: View, data: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(data, action)
    }
}
