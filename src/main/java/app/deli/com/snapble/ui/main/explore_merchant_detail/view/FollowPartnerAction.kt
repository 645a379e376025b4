/*
 * Sends a follow-partner request for the fragment's current partner. The follow value comes from a
 * lambda that reads either callback data or partner detail only when the action runs.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailData

class FollowPartnerAction(
    private val fragment: ExploreMerchantFragment,
    private val follow: () -> Int
) : () -> Unit {

    /**
     * The lambda reads callBackData.type at invoke time rather than at construction, so the value
     * sent is whatever the data holds then.
     */
    constructor(fragment: ExploreMerchantFragment, callBackData: CallBackData) :
        this(fragment, { callBackData.type })

    constructor(fragment: ExploreMerchantFragment, partnerDetail: PartnerDetailData) :
        this(fragment, { partnerDetail.isFollow })

    /**
     * Follows the fragment's current partner, using the type carried by callBackData
     * or the partner's isFollow.
     */
    override fun invoke() {
        fragment.presenter.pServerPostFollowPartner(fragment.getPartnerId(), follow())
    }
}
