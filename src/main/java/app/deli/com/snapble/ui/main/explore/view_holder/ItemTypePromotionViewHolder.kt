/*
 * Binds a promotion item in two steps: it hands the data and callback to the row's
 * CustomItemTypeExplore, then makes a tap on that whole view open the promotion's detail.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildExplorePromotionData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomItemTypeExplore

class ItemTypePromotionViewHolder(view: View) :
    BaseListByTypeViewHolder(view) {


    override fun bindPromotionData(
        data: ChildExplorePromotionData,
        onClickItemWithCallback: (view: View, data: CallBackData, action: ActionClick) -> Unit
    ) {
        itemView.apply {
            findViewById<CustomItemTypeExplore>(R.id.cstPromotion).setPromotionData(
                data = data,
                listener = onClickItemWithCallback
            )
            // A view keeps only one click listener, so this one replaces any listener set on
            // cstPromotion before it. A tap sends the tapped view and the promotion uuid with
            // ACTION_OPEN_PROMOTION_DETAIL.
            findViewById<CustomItemTypeExplore>(R.id.cstPromotion).setOnClickListener {
                onClickItemWithCallback.invoke(
                    it,
                    CallBackData(
                        value1 = data.uuid
                    ),
                    ActionClick.ACTION_OPEN_PROMOTION_DETAIL
                )
            }
        }
    }

}
