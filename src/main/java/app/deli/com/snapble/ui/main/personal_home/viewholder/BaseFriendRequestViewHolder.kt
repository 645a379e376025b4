/*
 * Declares a shared base for friend request rows. Its two bind hooks do nothing until a subclass
 * overrides the one that fits its layout.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import app.deli.com.snapble.data.network.response.SuggestionFriendChildData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseFriendRequestViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Receives one suggestion item and the click listener. The body is left empty, so a holder
     * that only shows the see-more row can ignore this hook.
     */
    open fun bindFriendRequestData(
        data: SuggestionFriendChildData,
        listener: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
    }

    open fun bindSeeMoreData(listener: ((target: View, data: CallBackData, action: ActionClick) -> Unit)) {

    }
}
