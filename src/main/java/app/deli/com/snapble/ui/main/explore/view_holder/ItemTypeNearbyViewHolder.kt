/*
 * Binds a nearby item by handing the data and the click callback to the CustomItemTypeExplore in
 * the row, which does all the drawing and click handling.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExploreNearbyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomItemTypeExplore

class ItemTypeNearbyViewHolder(view: View) : BaseListByTypeViewHolder(view) {

    override fun bindNearbyData(
        data: ChildExploreNearbyData,
        onClickItemWithCallback: (view: View, data: CallBackData, action: ActionClick) -> Unit
    ) {
        itemView.apply {
            // The holder sets no listener of its own, and if cstNearby is not in the layout the
            // safe call skips the bind.
            findViewById<CustomItemTypeExplore>(R.id.cstNearby)?.setNearbyData(
                data = data,
                listener = onClickItemWithCallback
            )
        }
    }

}
