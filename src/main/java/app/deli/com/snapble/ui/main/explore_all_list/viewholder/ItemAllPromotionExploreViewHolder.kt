/*
 * Binds a promotion row with the same custom layout used for events, through its promotion binder.
 * A tap reports the promotion uuid through the listener as ACTION_OPEN_PROMOTION_DETAIL.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.explore_all_list.CustomLayoutItemAllEvent

class ItemAllPromotionExploreViewHolder(view: View) : BaseListAllExploreViewHolder(view) {

    override fun bindingListAllPromotion(
        data: ChildExplorePromotionData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.findViewById<CustomLayoutItemAllEvent>(R.id.layoutCustomAllPromotionExplore)?.bindingViewPromotion(data)
        itemView.findViewById<CustomLayoutItemAllEvent>(R.id.layoutCustomAllPromotionExplore)?.setonClickListener {
            // A promotion without a uuid ignores taps.
            data.uuid?.let { handleClick(it, listener) }
        }
    }

    /**
     * Despite the parameter name, eventId carries the promotion uuid here.
     */
    fun handleClick(eventId: String, listener: (View, CallBackData, ActionClick) -> Unit) {
        listener.invoke(
            this.itemView,
            CallBackData(value1 = eventId),
            ActionClick.ACTION_OPEN_PROMOTION_DETAIL
        )
    }

}
