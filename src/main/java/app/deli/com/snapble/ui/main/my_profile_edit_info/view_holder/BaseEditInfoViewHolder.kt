/*
 * A common base for the edit-info list's view holders. Both bind methods do nothing by default, so
 * a subclass overrides only the one that fits its row type. The listener takes a view, callback
 * data and a click action.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.view_holder

import android.view.View

import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

/**
 * Base class view holder for [CoreAdapter]
 */
abstract class BaseEditInfoViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindProfileData(data: LoginData, listener: (View, CallBackData, ActionClick) -> Unit) {
    }

    open fun bindPersonalInfoData(
        data: LoginData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
    }

}
