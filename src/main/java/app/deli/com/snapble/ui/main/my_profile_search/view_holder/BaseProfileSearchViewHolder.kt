/*
 * Base for profile search rows with two open no-op binds, so a holder that does not override a
 * bind simply ignores that call.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view_holder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

abstract class BaseProfileSearchViewHolder(view : View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindEmptyData(){}
    open fun bindSearchData(data: PersonalHomeData, listener: (View, CallBackData, ActionClick) -> Unit){}
}
