/*
 * Binds a personal-home post into a card: the attachment image goes into the rounded image view,
 * and the owner's avatar and name go into the header. Each view is looked up by id on every bind
 * and is skipped when the layout does not contain it.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.loadImage
import com.makeramen.roundedimageview.RoundedImageView

class ItemListPersonalHomeViewHolder(
    view: View,
) : BasePersonalHomeViewHolder(view) {
    override fun bindData(data: PersonalHomeData, onItemClick: ((view: View, data: CallBackData, actionType: ActionClick) -> Unit)) {
        itemView.findViewById<RoundedImageView?>(R.id.imvPersonalHome)?.let {
            // A missing attachment or image falls back to an empty string before getRawStringImage
            // builds the image source. The trailing lambda is empty, so nothing extra runs from
            // it.
            it.loadImage(data.getRawStringImage(data.attachmentData?.image ?: "")) { }
        }

        // Avatar and name come from owner; when owner is null they are cleared so a recycled
        // holder does not keep the values from its previous bind.
        data.owner?.let {
            itemView.findViewById<CustomShimmerImage?>(R.id.imvAvatar)?.loadAvatarThumb(it.getRawStringImage(it.avatar ?: ""))

            itemView.findViewById<AppCompatTextView?>(R.id.tvUser)?.text = it.name
        } ?: run {
            // Calls the post's getRawStringImage with an empty path so the avatar view is still
            // reloaded instead of keeping the old picture.
            itemView.findViewById<CustomShimmerImage?>(R.id.imvAvatar)?.loadAvatarThumb(data.getRawStringImage(""))

            itemView.findViewById<AppCompatTextView?>(R.id.tvUser)?.text = ""
        }

    }
}
