/*
 * Binds the see-more row of the follow-request list. A tap sends only the more-request action with
 * an empty CallBackData, since the row carries no data of its own.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class HolderFrgMyProRequestItemSeeMore(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindRequestUserMore(onClick: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
        with(itemView) {
            setOnClickListener {
                onClick(this, CallBackData(), ActionClick.ACTION_MY_PROFILE_MORE_REQUEST)
            }
        }
    }
}
