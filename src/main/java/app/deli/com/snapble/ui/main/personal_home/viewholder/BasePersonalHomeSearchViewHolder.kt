/*
 * Base for search rows on the personal home screen, with two empty bind overloads for a subclass
 * to fill in.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData

abstract class BasePersonalHomeSearchViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    /**
     * Empty-state overload that takes a title and a drawable resource id but no listener.
     */
    open fun bindData(title: String, @DrawableRes imageId: Int) {

    }

    /**
     * isOnSearchingData is only passed through here. What it changes is up to the subclass that
     * overrides this overload.
     */
    open fun bindData(
        data: PersonalHomeSearchData,
        isOnSearchingData : Boolean,
        onClickItemWithCallback: ((target: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
    }


}
