/*
 * Forwards list adapter clicks to the fragment, passing only the callback data and the action kind
 * and dropping the clicked view.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ActionHandler(private val fragment: ExploreAllListFragment) : (View, CallBackData?, ActionClick) -> Unit {
    override fun invoke(view: View, data: CallBackData?, actions: ActionClick) {
        fragment.doingActionClick(data, actions)
    }
}
