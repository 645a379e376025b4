/*
 * Base holder for the follow-request list rows; both bind methods do nothing by default, so each
 * row subclass can override just the one that matches its kind.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

abstract class BaseFollowingViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindFollowingData(user: UserPost, listener: (View, CallBackData, ActionClick) -> Unit) {}
    open fun bindEmptyData(listener: (View, CallBackData, ActionClick) -> Unit) {}
}
