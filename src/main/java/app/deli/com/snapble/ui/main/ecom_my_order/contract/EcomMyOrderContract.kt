/*
 * Implements IEcomMyOrderContract by passing both requests straight to the apiHelper inherited
 * from CoreInteractor. The Observables come back unchanged, so threading and error handling are
 * left to whoever subscribes. Dagger builds it from the two injected helpers.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomMyOrderResponse
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomOrderDetailResponse

import io.reactivex.Observable

import javax.inject.Inject

class EcomMyOrderContract @Inject constructor(preferenceHelper: PreferenceHelper, appApiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, appApiHelper), IEcomMyOrderContract {

    /**
     * The page number is forwarded as given, with no range check.
     */
    override fun iPerformServerGetMyOrder(page: Int): Observable<EcomMyOrderResponse> {
        return apiHelper.performServerGetMyOrder(page)
    }

    override fun iPerformServerGetOrderDetail(orderId: String): Observable<EcomOrderDetailResponse> {
        return apiHelper.performServerGetOrderDetail(orderId)
    }
}
