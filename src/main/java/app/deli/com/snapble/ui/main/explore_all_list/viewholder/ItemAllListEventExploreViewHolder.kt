/*
 * Binds an event row by handing the data to a custom layout, which draws it. A tap on that layout
 * reports the event uuid through the listener as ACTION_OPEN_INFO_EVENT.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.explore_all_list.CustomLayoutItemAllEvent

class ItemAllListEventExploreViewHolder(view: View) : BaseListAllExploreViewHolder(view) {

    override fun bindingAllListExplore(
        data: ChildExploreEventData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.findViewById<CustomLayoutItemAllEvent>(R.id.layoutCustomAllExplore)?.bindingView(data)
        // If uuid is null, the tap is silently ignored.
        itemView.findViewById<CustomLayoutItemAllEvent>(R.id.layoutCustomAllExplore)?.setonClickListener {
            data.uuid?.let { handleClick(it, listener) }
        }
    }

    /**
     * Public, so the same event-open callback can also be fired without a tap.
     */
    fun handleClick(eventId: String, listener: (View, CallBackData, ActionClick) -> Unit) {
        listener.invoke(
            this.itemView,
            CallBackData(value1 = eventId),
            ActionClick.ACTION_OPEN_INFO_EVENT
        )
    }

}
