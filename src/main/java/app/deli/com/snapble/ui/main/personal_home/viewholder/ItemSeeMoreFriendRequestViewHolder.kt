/*
 * Binds the "see more" row of the friend request list. Tapping clSeeMore sends itemView and an
 * empty CallBackData under ACTION_SEE_MORE_FRIEND_REQUEST. If the layout has no clSeeMore, the ?.
 * call sets no listener.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemSeeMoreFriendRequestViewHolder(
    view: View
) : BaseFriendRequestViewHolder(view) {
    override fun bindSeeMoreData(listener: (view: View, callBackData: CallBackData, request: ActionClick) -> Unit) {
        itemView.findViewById<ConstraintLayout>(R.id.clSeeMore)?.setOnClickListener {
            listener.invoke(
                itemView,
                CallBackData(),
                ActionClick.ACTION_SEE_MORE_FRIEND_REQUEST
            )
        }
    }
}
