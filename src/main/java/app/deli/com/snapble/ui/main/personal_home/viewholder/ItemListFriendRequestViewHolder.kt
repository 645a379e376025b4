/*
 * Delegates friend-request rendering to a CustomFriendRequestView found by id in the item layout.
 * Binding passes the list and the click callback straight through, and follow-state updates
 * forward a uuid to the same view.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.SuggestionFriendChildData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.new_detail_post.custom.CustomFriendRequestView

class ItemListFriendRequestViewHolder(view: View) : BasePersonalHomeViewHolder(view) {
    override fun bindListFriendRequestData(
            friends: List<SuggestionFriendChildData>, onClickItemWithCallback: ((view: View, data: CallBackData, actionType: ActionClick) -> Unit)
    ) {
        itemView.findViewById<CustomFriendRequestView?>(R.id.csFriendRequest)?.bindFriendRequestData(friends, onClickItemWithCallback)
    }

    /**
     * Lets the adapter refresh one user's follow state without rebinding the whole list. Does
     * nothing when the layout has no csFriendRequest view.
     */
    fun notifyStateFollowUser(uuid: String) {
        itemView.findViewById<CustomFriendRequestView?>(R.id.csFriendRequest)?.notifyStateFollowUser(uuid)
    }
}
