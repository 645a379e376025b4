/*
 * Makes the whole post cell open the post detail. A tap sends the cell, its image transformation
 * layout and the bound post, which may be null, to the caller's callback with the detail-request
 * action. It binds no visible content itself.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgOthProPostWarning(v: View) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.setOnClickListener {
            onClickItemWithCallback.invoke(
                itemView,
                CallBackData(view = itemView.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout), data = data),
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
            )
        }
    }
}
