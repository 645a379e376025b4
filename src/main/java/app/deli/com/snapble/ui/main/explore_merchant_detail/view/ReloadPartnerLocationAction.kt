/*
 * Reloads the partner's location list by putting the bottom info view into its loading state and
 * then asking the presenter for page 1 of locations for the fragment's partner.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.R

internal class ReloadPartnerLocationAction(
    private val fragment: ExploreMerchantFragment
) : () -> Unit {

    override fun invoke() {
        // The fragment's view must exist, since view!! throws when it is null, while a missing
        // btmInfoView only skips showLoading.
        fragment.view!!.findViewById<BottomInfoView>(R.id.btmInfoView)?.showLoading()
        fragment.presenter.pPerformServerGetPartnerListLocation(
            PartnerRequest.PartnerParam(
                partnerId = fragment.getPartnerId(),
                page = 1
            )
        )
    }
}
