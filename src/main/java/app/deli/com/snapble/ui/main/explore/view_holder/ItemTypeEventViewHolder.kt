/*
 * Binds an event entry by handing the data and callback to the row's custom view, and makes a tap
 * on that view open the event info by its uuid.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomItemTypeExplore

class ItemTypeEventViewHolder constructor(view: View) : BaseListByTypeViewHolder(view) {

    override fun bindEventData(data: ChildExploreEventData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            findViewById<CustomItemTypeExplore>(R.id.cstEvent)?.setEventData(data, onClickItemWithCallback)
            // Unlike the challenge row, this listener is on cstEvent rather than the whole row,
            // and it reports itemView as the view, not the tapped one.
            findViewById<CustomItemTypeExplore>(R.id.cstEvent)?.setOnClickListener { onClickItemWithCallback.invoke(itemView, CallBackData(data.uuid), ActionClick.ACTION_OPEN_INFO_EVENT) }
        }
    }

}
