/*
 * Shows a merchant banner. The banner string goes unchanged to CustomShimmerImage.changeTypeImage
 * with the round image shape and null as the third argument. The previous and next
 * CustomIconExplore arrows are then tinted with cl45 and given click handlers.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore

class ItemMerchantBannerViewHolder(view: View) : BaseMerchantBannerViewHolder(view) {

    override fun bindBannerData(banner: String, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
        // Safe call: a layout without csiBanner skips the image but still reaches the arrow setup.
        itemView.findViewById<CustomShimmerImage>(R.id.csiBanner)?.changeTypeImage(banner, TypeCustomShimmerImage.TypeRoundImageShape.shape, null)

        itemView.findViewById<CustomIconExplore>(R.id.icPrevious).setColorIcon(R.color.cl45)
        itemView.findViewById<CustomIconExplore>(R.id.icNext).setColorIcon(R.color.cl45)
        itemView.findViewById<CustomIconExplore>(R.id.icPrevious).setOnclickListener {

        }
        itemView.findViewById<CustomIconExplore>(R.id.icNext).setOnclickListener {

        }
    }

}
