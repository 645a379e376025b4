/*
 * Base for the cells in the other-profile post grid. Each subclass binds one post, which may be
 * null, and reports taps through the callback as a view, callback data and an action.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

abstract class HolderFrgOthProPostsItem(view: View) : CoreAdapter.CoreViewHolder(view) {

    abstract fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    )
}
