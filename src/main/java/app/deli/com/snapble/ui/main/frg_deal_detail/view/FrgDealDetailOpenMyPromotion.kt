/*
 * Sends the deal id to the presenter's use-my-promotion request, with the current time in
 * milliseconds as startTime.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest

class FrgDealDetailOpenMyPromotion(private val frg: FrgDealDetail) : () -> Unit {
    override fun invoke() {
        frg.presenter.pServerGetUseMyPromotion(
            DealRequest(
                frg.dealId, startTime = System.currentTimeMillis()
            )
        )
    }
}
