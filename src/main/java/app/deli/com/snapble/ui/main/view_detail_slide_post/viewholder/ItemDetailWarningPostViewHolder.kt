/*
 * Slide post detail view holder that overrides the warning binding hook of
 * BaseViewPersonalPostViewHolder, receiving the post's PersonalHomeData and the shared (View,
 * CallBackData, ActionClick) listener the other holders use.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

class ItemDetailWarningPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view){
    override fun bindingChildWarning(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {

        }
    }
}
