/*
 * Binds one filter-title chip in the explore list. It shows the filter type, lets FilterItemData
 * choose the icon and the active styling, and reports taps with the filter type and row position.
 * All styling decisions come from FilterItemData, and this holder only wires the views and the
 * listener.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.FilterItemData

class ItemTitleFilterExploreViewHolder(view: View) :
    BaseListAllExploreViewHolder(view) {
    override fun bindingListTitleFilter(data: FilterItemData, listener: (View, CallBackData, ActionClick) -> Unit ,pos: Int) {
        itemView.apply {
            val tvTitleFilter = findViewById<AppCompatTextView>(R.id.tvTitleFilter)
            val ctvTrending = findViewById<CustomIconExplore>(R.id.ctvTrending)
            val ctlTitleFilter = findViewById<ConstraintLayout>(R.id.ctlTitleFilter)
            tvTitleFilter?.text = data.typeFilter
            // The icon for ctvTrending is chosen inside FilterItemData from its own state and the
            // current context.
            data.changeIcon(context, ctvTrending)
            setOnClickListener {
                // typeFilter is passed as value1 even when it is null, with the row position in
                // type.
                listener(it, CallBackData(value1 = data.typeFilter, type = pos), ActionClick.REQUEST_CHOICE_ITEM_TITLE_FILTER)
            }
            // The text length is passed as 0 when typeFilter is null, so styling still runs for an
            // untitled filter.
            data.setItemActive(
                ctlTitleFilter, tvTitleFilter, context,
                data.typeFilter?.length ?: 0
            )
        }
    }

}
