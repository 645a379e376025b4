/*
 * Binds one warning entry of the personal home list. The entry is handed to the
 * CustomItemChildWarning child view, and a tap on the whole row calls the listener with
 * REQUEST_ITEM_PERSONAL_POST_DETAIL. That call carries the position, the data and the
 * TransformationLayout.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildWarning
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import com.skydoves.transformationlayout.TransformationLayout

class ItemWarningPersonalHomeViewHolder(view: View) : BasePersonalHomeViewHolder(view) {

    override fun bindWarningData(
        data: PersonalHomeData,
        pos: Int,
        listener: (View, CallBackData, ActionClick) -> Unit,
    ) {
        val childWarning = itemView.findViewById<CustomItemChildWarning>(R.id.csWarningPersonalHome)
        // If the layout has no csWarningPersonalHome view, the child setup is skipped, but the row
        // click listener below is still set.
        childWarning?.apply {
            val tf = itemView.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
            getUserData(data, pos, tf, listener)
        }

        itemView.setOnClickListener {
            val tf = itemView.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
            listener(itemView, CallBackData(position = pos, dataPersonalHome = data,view = tf), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
        }
    }
}
