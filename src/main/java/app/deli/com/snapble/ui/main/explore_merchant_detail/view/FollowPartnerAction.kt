package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.core.adapter.CallBackData

internal class FollowPartnerAction(
    private val fragment: ExploreMerchantFragment,
    private val callBackData: CallBackData
) : () -> Unit {

    /**
     * Follows the fragment's current partner, using the type carried by callBackData.
     */
    override fun invoke() {
        fragment.presenter.pServerPostFollowPartner(fragment.partnerId, callBackData.type)
    }
}
