/*
 * Holder for a post the viewer has no permission to see. Its bind override sets nothing on the
 * item view, so the layout appears as inflated.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

class ItemDetailNoPermissionPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {

    override fun bindingChildNoPermission(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
        }
    }
}
