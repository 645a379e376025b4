/*
 * Binds a personal-home item that has no content. The data and click callback are handed to the
 * child view CustomItemChildNoContent. A tap on the row itself reports
 * REQUEST_ITEM_PERSONAL_POST_DETAIL with the position, the data and the item's
 * TransformationLayout.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildNoContent
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.skydoves.transformationlayout.TransformationLayout

class ItemNoContentPersonalHomeViewHolder (view: View) : BasePersonalHomeViewHolder(view) {
    override fun bindNoContentData(
        data: PersonalHomeData, pos: Int,
        listener: (view: View, item: CallBackData, actionId: ActionClick) -> Unit
    ) {
        with(itemView) {
            findViewById<CustomItemChildNoContent>(R.id.csNoContentPersonalHome)?.getUserData(data, listener)
            // Inside with(itemView), this is the row view. The TransformationLayout is looked up
            // when the tap happens, not at bind time. It may be null if the layout has no
            // itemImageTransformationLayout.
            setOnClickListener {
                listener(
                    this,
                    CallBackData(position = pos, dataPersonalHome = data, view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
            }
        }
    }
}
