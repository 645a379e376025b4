/*
 * Base holder for search-user rows. Both bind hooks are open and do nothing, so each subclass
 * overrides only the hook for its own row type. A call to the other hook does nothing.
 */
package app.deli.com.snapble.ui.main.search_user.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserData

abstract class BaseSearchUserViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {


    open fun bindSearchUserData(data: SuggestUserData, listener: (view: View, data: CallBackData?, action: ActionClick) -> Unit) {

    }

    open fun bindEmptyData() {

    }
}
