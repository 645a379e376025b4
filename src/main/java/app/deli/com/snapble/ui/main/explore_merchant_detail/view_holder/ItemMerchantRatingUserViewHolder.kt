/*
 * Binds one user's review of a partner into a row: avatar, star rating, name, text and date. A tap
 * on the whole row reports a profile-open action for the review's owner.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.explore_merchant_detail.custom.CustomRatingBar
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingData

class ItemMerchantRatingUserViewHolder(view: View) : BaseMerchantContainerViewHolder(view) {

    override fun bindRatingsData(
        data: PartnerRatingData,
        listener: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        itemView.apply {
            // With no owner, the image call gets null; with an owner but no avatar, an empty
            // string is handed to getRawStringImage.
            findViewById<CustomShimmerImage>(R.id.csiRating)
                ?.loadAvatarThumb(data.owner?.getRawStringImage(data.owner?.avatar ?: ""))
            findViewById<CustomRatingBar>(R.id.csRatingBar)?.getCurrentRating(data.rating)
            findViewById<AppCompatTextView>(R.id.tvName)?.text = data.owner?.name
            findViewById<AppCompatTextView>(R.id.tvDesc)?.text = data.content
            findViewById<AppCompatTextView>(R.id.tvTime)?.text = CustomNumberFormat.getDate(data.dateCreated)
            // The callback gets the item view, the owner's uuid (null when owner is null) and
            // DETAIL_OPEN_PROFILE_OTHER.
            setOnClickListener {
                listener(this, CallBackData(data.owner?.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
            }
        }
    }
}
