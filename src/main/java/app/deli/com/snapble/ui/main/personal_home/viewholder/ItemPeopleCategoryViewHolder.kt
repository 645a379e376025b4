/*
 * Binds a people entry in a category list. The data and callback go to
 * CustomChildPeopleSearchCategory, and a tap on the row itself asks to open that user's profile.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomChildPeopleSearchCategory
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

class ItemPeopleCategoryViewHolder(view: View) : BaseItemCategoryViewHolder(view) {
    override fun bindPeopleData(data: CategoryData, onClickItemWithCallback: (view: View, item: CallBackData, actionId: ActionClick) -> Unit) {
        with(itemView) {
            findViewById<CustomChildPeopleSearchCategory>(R.id.csPeopleCategory)?.setPeopleData(data, onClickItemWithCallback)
            // Only the category's uuid is sent, as value1; position and view are left unset in
            // CallBackData.
            setOnClickListener {
                onClickItemWithCallback.invoke(
                    this,
                    CallBackData(value1 = data.uuid),
                    ActionClick.REQUEST_OPEN_PROFILE_USER
                )
            }
        }
    }

}
