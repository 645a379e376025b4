package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailData

class FollowPartnerAction(
    private val fragment: ExploreMerchantFragment,
    private val partnerDetail: PartnerDetailData
) : () -> Unit {
    override fun invoke() {
        // Reads isFollow when invoked, so it sends whatever value the toggle left.
        fragment.presenter.pServerPostFollowPartner(
            fragment.partnerId,
            partnerDetail.isFollow
        )
    }
}
