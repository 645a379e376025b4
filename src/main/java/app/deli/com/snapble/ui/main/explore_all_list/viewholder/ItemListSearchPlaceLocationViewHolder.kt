/*
 * Binds one search-result row shown when picking a place, with its name, distance text and
 * address. A tap asks the callback to add that place as a favourite and passes the whole
 * PersonalHomeSearchData.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData
import app.deli.com.snapble.util.CommonUtils

class ItemListSearchPlaceLocationViewHolder(view: View) :
    BaseListAllExploreViewHolder(view) {
    override fun bindData(
        data: PersonalHomeSearchData,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            val tvSearchResult = findViewById<AppCompatTextView>(R.id.tvSearchResult)
            val tvDistance = findViewById<AppCompatTextView>(R.id.tvDistance)
            val tvAddress = findViewById<AppCompatTextView>(R.id.tvAddress)
            tvSearchResult?.text = data.searchResult
            // A missing distance is passed as 0.0 together with the nearby label, and CommonUtils
            // decides how to turn the two into text.
            tvDistance?.text =
                CommonUtils.getDistanceStr(
                    resources.getString(R.string.lb_nearby),
                    data.distance ?: 0.0
                )

            // A null, empty or whitespace-only address shows the online-event label instead, so "
            // " displays that label rather than blank space.
            tvAddress?.text =
                if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_event) else
                    data.address

            // Only a tap handler is set, and it overwrites whatever a previous binding of this
            // view left behind.
            setOnClickListener {
                onClickItemWithCallback(
                    it,
                    CallBackData(
                        data = data
                    ),
                    ActionClick.REQUEST_ADD_FAVORITE_PLACE
                )
            }
        }
    }
}
