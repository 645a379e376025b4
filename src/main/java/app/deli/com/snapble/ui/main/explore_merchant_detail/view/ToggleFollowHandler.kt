/*
 * Flips a partner's follow state and reflects it in the UI. isFollow is toggled,
 * FollowPartnerAction is scheduled through defaultDelayAction, and then the follow button and the
 * outside banner are updated.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailData

class ToggleFollowHandler(
    private val partnerDetail: PartnerDetailData,
    private val fragment: ExploreMerchantFragment
) : () -> Unit {
    override fun invoke() {
        // 0 becomes 1, and any other value becomes 0, e.g. 1 → 0 and 2 → 0.
        partnerDetail.isFollow = if (partnerDetail.isFollow == 0) 1 else 0
        fragment.apply {
            defaultDelayAction(FollowPartnerAction(this, partnerDetail))
            // view!! throws if the fragment has no view at this point.
            view!!.findViewById<CustomButtonExplore>(R.id.btnFollow)
                .checkFollow(partnerDetail.isFollow)
            // A null uuid is passed as an empty string.
            updateFollowBannerOutside(
                partnerDetail.uuid.orEmpty(),
                partnerDetail.isFollow
            )
        }
    }
}
