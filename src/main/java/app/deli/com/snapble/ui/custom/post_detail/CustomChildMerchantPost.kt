/*
 * Fills a partner card (banner image, name and avatar) from either a PartnerData or a
 * DetailMiniPartnerObj. The PartnerData overload also makes the avatar, the name and the banner
 * open the partner by passing its uuid with ACTION_OPEN_PARTNER to the caller's listener. The
 * DetailMiniPartnerObj overload only sets content. It neither sets nor clears click handlers, so
 * handlers from an earlier PartnerData binding stay in place.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerObj
import app.deli.com.snapble.util.loadImage

import com.makeramen.roundedimageview.RoundedImageView

class CustomChildMerchantPost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.layout_child_merchant_post, this)
    }

    fun bindingView(
        data: PartnerData?,
        listener: ((View, CallBackData, ActionClick) -> Unit)?
    ) {
        // A null partner leaves every view as previously bound.
        data?.let {
            // Without a main banner, the first entry of the banner list is shown
            if (data.banner?.isEmpty() != false)
                // The condition is true for a null or an empty banner. If list_banner is also
                // empty, firstOrNull hands loadImage null.
                findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.loadImage(data.list_banner.firstOrNull()) {}
            else
                findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.loadImage(data.banner) {}
            findViewById<AppCompatTextView>(R.id.tvNameMerchant)?.text = data.name
            // The avatar goes through loadAvatarThumb on the shimmer view, not the plain loadImage
            // used for the banner.
            findViewById<CustomShimmerImage>(R.id.imvAvatarPartner)?.loadAvatarThumb(data.image)
            // listener is optional. When it is null, taps on the avatar, the name and the banner
            // do nothing.
            findViewById<CustomShimmerImage>(R.id.imvAvatarPartner)?.setOnClickListener {
                listener?.invoke(
                    findViewById<CustomShimmerImage>(R.id.imvAvatarPartner),
                    CallBackData(data = data.uuid),
                    ActionClick.ACTION_OPEN_PARTNER
                )
            }
            findViewById<AppCompatTextView>(R.id.tvNameMerchant)?.setOnClickListener {
                listener?.invoke(
                    findViewById<AppCompatTextView>(R.id.tvNameMerchant),
                    CallBackData(data = data.uuid),
                    ActionClick.ACTION_OPEN_PARTNER
                )
            }
            findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.setOnClickListener {
                listener?.invoke(
                    findViewById<AppCompatTextView>(R.id.tvNameMerchant),
                    CallBackData(data = data.uuid),
                    ActionClick.ACTION_OPEN_PARTNER
                )
            }

        }
    }
    fun bindingView(
        data: DetailMiniPartnerObj?
    ) {
        data?.let {
            findViewById<RoundedImageView>(R.id.csiImageShareMerchant)?.loadImage(data.banner) {}
            findViewById<AppCompatTextView>(R.id.tvNameMerchant)?.text = data.title
            // A null image becomes an empty string before getRawStringImage turns it into the
            // thumbnail source.
            findViewById<CustomShimmerImage>(R.id.imvAvatarPartner)?.loadAvatarThumb(data.getRawStringImage(data.image?:""))

        }
    }

    /**
     * Does nothing for this card.
     */
    override fun hideAllViews() {

    }
}
