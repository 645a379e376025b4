/*
 * Holder for the empty-state row; its bind override is empty, so the row shows only its layout and
 * sends no actions.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.view_holder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemFollowingEmptyViewHolder(view: View) : BaseFollowingViewHolder(view) {
    override fun bindEmptyData(listener: (View, CallBackData, ActionClick) -> Unit) {
    }
}
