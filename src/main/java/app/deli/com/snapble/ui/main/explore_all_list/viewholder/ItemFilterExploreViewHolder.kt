/*
 * Binds one category filter chip in the explore list. It shows the category name, reports taps to
 * the adapter's listener and lets CategoryFilter style the chip as active or not. The listener is
 * the only way out of this holder, and no selection state is kept here.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.CategoryFilter
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

class ItemFilterExploreViewHolder(view: View) :
    BaseListAllExploreViewHolder(view) {
    override fun bindingListFilterExplore(
        data: CategoryFilter,
        listener: (View, CallBackData, ActionClick) -> Unit,
        pos: Int
    ) {
        itemView.apply {
            val tvNameCategory = findViewById<AppCompatTextView>(R.id.tvNameCategory)
            val ctlItemCategory = findViewById<ConstraintLayout>(R.id.ctlItemCategory)
            tvNameCategory?.text = data.name
            setOnClickListener {
                // The uuid goes in value1 and the row position in type, so the receiver learns
                // both which category and which row was tapped.
                listener(it, CallBackData(value1 = data.uuid, type = pos), ActionClick.REQUEST_CHOICE_ITEM_CATEGORY)
            }
            // The name length is passed as 0 when the name is null, so a missing name still gets
            // styled.
            data.setItemActive(
                ctlItemCategory, tvNameCategory, context,
                data.name?.length ?: 0
            )
        }
    }
}
