/*
 * Binds one category chip, showing the category name and sending the category id to the listener
 * with REQUEST_ACTION_CATEGORY when the whole item view is tapped.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemChildCategoryViewHolder(view: View) : BaseCategoryViewHolder(view) {

    override fun bindCategoryData(
        data: EventDetailCategoryData,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        with(this.itemView) {
            findViewById<AppCompatTextView>(R.id.tvChildCategory)?.text = data.name
            setOnClickListener {
                listener.invoke(
                    this,
                    CallBackData(value1 = data.id),
                    ActionClick.REQUEST_ACTION_CATEGORY
                )
            }
        }
    }
}
