/*
 * Injected interactor that sends an order checkout to the server, reusing the preference and API
 * helpers it passes up to CoreInteractor.
 */
package app.deli.com.snapble.ui.main.ecom_order.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutResponse
import io.reactivex.Observable
import javax.inject.Inject

class EcomOrderContract
@Inject
constructor(preferenceHelper: PreferenceHelper, appApiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, appApiHelper), IEcomOrderContract {

    override fun iPerformServerPostCheckOut(
        cartId: String, note: String
    ): Observable<EcomCheckOutResponse> {
        // Passes both arguments through unchanged and returns the Observable without subscribing,
        // leaving threading and subscription to the caller.
        return apiHelper.performServerPostCheckout(cartId, note)
    }
}
