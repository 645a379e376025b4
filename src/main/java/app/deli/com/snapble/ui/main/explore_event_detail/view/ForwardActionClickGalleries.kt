/*
 * Routes gallery item clicks to the fragment's doingActionClick, passing the callback data and
 * action through and ignoring the view.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ForwardActionClickGalleries(
    private val fragment: ExploreEventFragment,
) : (View, CallBackData?, ActionClick) -> Unit {

    override fun invoke(view: View, data: CallBackData?, action: ActionClick) {
        fragment.doingActionClick(data, action)
    }
}
