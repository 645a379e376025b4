/*
 * Routes event filter title clicks to the fragment's doingActionClick. The data, possibly null,
 * passes through unchanged, and the view argument is dropped.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ListTitleFilterActionEvent(private val fragment: ExploreAllListFragment) : ((View, CallBackData?, ActionClick) -> Unit) {
    override fun invoke(view: View, data: CallBackData?, actionClick: ActionClick) {
        fragment.doingActionClick(data, actionClick)
    }
}
