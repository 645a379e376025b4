/*
 * Binds the partner card of a post in the slide detail view, driven by the post's warning flag.
 * When the post is flagged, only the warning overlay is shown, and a tap on its text or icon
 * clears the flag and reports REQUEST_VIEW_WARNING_POST. Otherwise it hides the overlay, loads the
 * banner, name and avatar, and turns taps on the avatar, name or banner into ACTION_OPEN_PARTNER
 * with the partner uuid. The cleared flag is written into the data object, so a later bind of the
 * same item takes the content branch.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.makeramen.roundedimageview.RoundedImageView

class ItemDetailPartnerPostViewHolder(view: View) : BaseViewPersonalPostViewHolder(view) {
    override fun bindingPartner(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Without an attachment or a partner, the method returns before touching any view, so the
        // item keeps whatever it showed before.
        val partner: PartnerData = data.attachmentData?.partner ?: return
        with(itemView) {
            // Only the value 1 counts as warned; 0 or any other number goes to the content branch.
            if (data.is_warning == 1) {
                findViewById<View>(R.id.warningPost)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvViewWarningPost)?.setOnClickListener {
                    requestViewWarningPost(data, listener)
                }
                findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                    requestViewWarningPost(data, listener)
                }
            } else {
                findViewById<View>(R.id.warningPost)?.toGone()
                // Banner, then the first of the banner list, then a placeholder background
                if (!partner.banner.isNullOrEmpty()) {
                    findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.loadImage(partner.banner) { }
                }
                else if (!partner.list_banner.isNullOrEmpty()) {
                    // The isNullOrEmpty check above ensures the list has at least one element when
                    // this branch runs, so index 0 exists.
                    findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.loadImage(partner.list_banner!![0]) { }
                }
                else {
                    findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.loadImage(R.drawable.bg_round_corner_bg4) { }
                }
                findViewById<AppCompatTextView>(R.id.tvNameMerchant)?.text = partner.name
                // The same avatar view is looked up again below to attach its click handler.
                findViewById<CustomShimmerImage>(R.id.imvAvatarPartner)?.loadAvatarThumb(partner.image)
                findViewById<CustomShimmerImage>(R.id.imvAvatarPartner)?.setOnClickListener {
                    // The listener receives the tapped view, a CallBackData holding the partner
                    // uuid, and the action that tells the caller to open that partner.
                    listener.invoke(
                        findViewById<CustomShimmerImage>(R.id.imvAvatarPartner),
                        CallBackData(partner.uuid),
                        ActionClick.ACTION_OPEN_PARTNER
                    )
                }
                findViewById<AppCompatTextView>(R.id.tvNameMerchant)?.setOnClickListener {
                    listener.invoke(
                        findViewById<AppCompatTextView>(R.id.tvNameMerchant),
                        CallBackData(partner.uuid),
                        ActionClick.ACTION_OPEN_PARTNER
                    )
                }
                // The banner tap sends the same action and uuid, but it passes the name text view
                // as the view argument.
                findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.setOnClickListener {
                    listener.invoke(
                        findViewById<AppCompatTextView>(R.id.tvNameMerchant),
                        CallBackData(partner.uuid),
                        ActionClick.ACTION_OPEN_PARTNER
                    )
                }
            }

        }
    }

    /**
     * Shared by the warning text and the warning icon. It hides the overlay without filling the
     * partner views, which are only filled on a later bind.
     */
    private fun requestViewWarningPost(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit,
    ) {
        // Mutating the data object means any later bind of this item, such as after recycling, no
        // longer shows the warning.
        data.is_warning = 0
        itemView.findViewById<View>(R.id.warningPost)?.toGone()
        listener.invoke(
            itemView.findViewById<AppCompatTextView>(R.id.tvViewWarningPost),
            CallBackData(data.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }
}
