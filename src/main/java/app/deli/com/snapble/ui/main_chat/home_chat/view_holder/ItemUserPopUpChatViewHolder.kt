/*
 * Fills a pop-up chat user row with a circular avatar and a reaction text. Neither value depends
 * on the bound item, so every row shows the same content.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage

class ItemUserPopUpChatViewHolder(view: View) : BasePopUpChatViewHolder(view) {

    /**
     * A fixed image address loaded into every row's avatar.
     */
    private val urlRectangle = "https://picsum.photos/id/1004/1024/512"


    override fun bindUserData(listener: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            // Uses the circle shape with null as the size argument, where the explore rows pass
            // the round shape and default_padding.
            findViewById<CustomShimmerImage>(R.id.avtUser)?.changeTypeImage(urlRectangle, TypeCustomShimmerImage.TypeCircleImageShape.shape, null)
            findViewById<AppCompatTextView>(R.id.tvReactionUser)?.text = resources.getString(R.string.lb_text_name_test)
        }
    }
}
