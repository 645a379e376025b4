/*
 * Binds an event entry in the category list: it hands the CategoryData to the
 * CustomChildEventSearchCategory view and makes the whole row send the event uuid with
 * ACTION_OPEN_INFO_EVENT through the supplied callback.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomChildEventSearchCategory
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

class ItemEventCategoryViewHolder(view: View) : BaseItemCategoryViewHolder(view) {

    override fun bindEventData(
        data: CategoryData,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        val view = itemView
        view.findViewById<CustomChildEventSearchCategory>(R.id.csEventCategory)?.apply {
            setEventData(data)
        }
        // The click listener is replaced on each bind, so a recycled row reports only its latest
        // data.
        view.setOnClickListener {
            onClickItemWithCallback.invoke(
                itemView,
                CallBackData(value1 = data.uuid), ActionClick.ACTION_OPEN_INFO_EVENT
            )
        }
    }
}
