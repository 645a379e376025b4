/*
 * Voting-header row holder. bindHeaderVotingData overrides the base hook with an empty body, so
 * binding changes no views.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemHeaderVotingViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override fun bindHeaderVotingData(listener: (View, CallBackData, ActionClick) -> Unit) {

    }


}
