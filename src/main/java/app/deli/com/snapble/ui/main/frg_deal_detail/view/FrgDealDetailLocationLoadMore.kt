/*
 * Page loader for the deal's location list: builds a DealRequest from the deal id, the app's
 * default latitude and longitude rather than the device position, and the page.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.util.constants.AppConstants

class FrgDealDetailLocationLoadMore(private val frg: FrgDealDetail) : (Int) -> Unit {
    override fun invoke(page: Int) {
        frg.presenter.pServerGetDealDetailLocation(
            DealRequest(
                frg.dealId,
                AppConstants.DEFAULT_LOCATION.latitude,
                AppConstants.DEFAULT_LOCATION.longitude,
                page
            )
        )
    }

}
