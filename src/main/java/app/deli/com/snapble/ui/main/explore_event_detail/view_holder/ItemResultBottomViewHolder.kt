/*
 * Binds the bottom section of the event result list, which only sets the players-list heading
 * text.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemResultBottomViewHolder(view: View) : BaseEventContainerViewHolder(view) {

    override fun bindResultBottomData(
        list: List<UserPost>,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        // The text is looked up through the item view's resources on every bind, and nothing is
        // set when the layout has no `tvListPlayers` view, since the lookup is null-safe.
        itemView.let { v ->

           v.findViewById<AppCompatTextView>(R.id.tvListPlayers)?.text = v.resources.getString(R.string.lb_text_list_player)
        }
    }

}
