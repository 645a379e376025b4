/*
 * Binds a "see all" cell for recently joined users by setting the tvSeeAll label and a click
 * handler on it. The click sends the entire users list, not one user, as sharingData with
 * REQUEST_OPEN_LIST_JOIN, and the view it passes is the whole item view.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemChildRecentlyJoinSeeAllViewHolder(view: View) : BaseRecentlyJoinViewHolder(view) {
    override fun bindRecentlySeeAllData(users: List<TargetData>, listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {

        with(itemView) {

            findViewById<AppCompatTextView>(R.id.tvSeeAll)?.text = resources.getString(R.string.lb_see_all)
            findViewById<AppCompatTextView>(R.id.tvSeeAll)?.setOnClickListener {
                listener.invoke(itemView, CallBackData(sharingData = users), ActionClick.REQUEST_OPEN_LIST_JOIN)
            }
        }
    }
}
