/*
 * Supplies the e-commerce shopping page to callers through the shared interactor's API helper,
 * with preferences and API helper injected.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomShoppingPageResponse

import io.reactivex.Observable

import javax.inject.Inject

class EcommerceContract
@Inject
constructor(preferenceHelper: PreferenceHelper,
            appApiHelper: AppApiHelper
)
    : CoreInteractor(preferenceHelper, appApiHelper) , IEcommerceContract {

    // Returns the helper's Observable unchanged, adding no mapping, retry or error handling.
    override fun iPerformServerGetShoppingPage(request: EcomRequest.EcomParam): Observable<EcomShoppingPageResponse> {
        return apiHelper.performServerGetShoppingPage(request)
    }

}
