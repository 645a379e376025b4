/*
 * Binds a partner post in the personal-home feed. setData fills the banner, partner name and
 * partner avatar from the attachment's partner record. When the item has an owner, it also reveals
 * the poster group with the owner's avatar and name, and both of those report ACTION_OPEN_PARTNER.
 * The layout is inflated once in init, so setData can run again on the same view. showShare only
 * reveals the share icon.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import kotlinx.android.synthetic.main.custom_item_child_partner_personal_home.view.*

@SuppressLint("ViewConstructor")
class CustomItemChildPartner(context: Context, attrs: AttributeSet?) :
    CustomView(context, attrs) {

    override fun hideAllViews() {
    }

    init {
        // Inflating in init attaches the layout to this view, so the synthetic view properties
        // used below resolve against it.
        inflate(context, R.layout.custom_item_child_partner_personal_home, this)
    }

    fun setData(
        data: PersonalHomeData,
        listener: ((view: View, data: CallBackData, event: ActionClick) -> Unit)?
    ) {
        // With no attachment or no partner the whole block is skipped, and the banner, name and
        // avatar keep whatever an earlier bind put there.
        data.attachmentData?.partner?.let {
            // A null, empty or whitespace-only banner takes the color branch. Both branches show
            // the image view and hide the video view, so the partner item never shows video.
            if (!it.banner.isNullOrBlank()) {
                imvPartnerImage.loadAvatarThumb(
                    it.banner,
                    size = TypeImageSize.Value240.size
                )
                imvPartnerImage?.toVisible()
                imvPartnerVideo?.toGone()
            } else {
                // No banner: show the branding color instead
                imvPartnerImage?.toVisible()
                imvPartnerVideo?.toGone()
                imvPartnerImage.loadDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.branding_color
                        )
                    )
                )
            }

            tvNameMerchant.text = it.name
            val url = it.image
            // A missing or blank image loads the bundled default avatar instead of requesting an
            // empty URL.
            if (url.isNullOrBlank())
            imvAvatarPartner.loadImage(R.drawable.img_default_avatar)
             else
            imvAvatarPartner.loadAvatarThumb(it.image)


        }
        // The poster group is only made visible here and is never hidden again, so an owner-less
        // bind on a reused view leaves the earlier poster shown.
        data.owner?.let { user ->
           findViewById<Group>(R.id.groupPostPartnerHome).toVisible()
            imvChildPartnerAvatar?.loadAvatarThumb(user.getRawStringImage(user.avatar ?: ""))
            tvChildPartnerUser?.text = user.name
            // The avatar and the name both report the item's own uuid rather than the owner's, so
            // the receiver resolves the partner from the post.
            imvChildPartnerAvatar?.setOnClickListener { view ->
                listener?.invoke(
                    view,
                    CallBackData(data.uuid),
                    ActionClick.ACTION_OPEN_PARTNER
                )
            }
            tvChildPartnerUser?.setOnClickListener { view ->
                listener?.invoke(
                    view,
                    CallBackData(data.uuid),
                    ActionClick.ACTION_OPEN_PARTNER
                )
            }
        }


    }

    fun showShare() {
        imgPostShare.toVisible()
    }
}
