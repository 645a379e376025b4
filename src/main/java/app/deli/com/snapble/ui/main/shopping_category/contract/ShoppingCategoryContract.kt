/*
 * Implements the shopping category contract by forwarding each call to the inherited apiHelper,
 * which is built from the injected preference and API helpers passed to CoreInteractor. No state
 * is kept here. Each returned Observable goes back to the caller unchanged, so threading and
 * subscription are up to the caller.
 */
package app.deli.com.snapble.ui.main.shopping_category.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomListProductResponse
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomShoppingFilterResponse

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Contract
 */
class ShoppingCategoryContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    appApiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, appApiHelper), IShoppingCategoryContract {

    /**
     * Yields the same response type as the filter post below, so both results share one product
     * list shape.
     */
    override fun iPerformServerGetEcomListProducts(request: EcomRequest.EcomParam): Observable<EcomListProductResponse> =
        apiHelper.performServerGetListProducts(request)

    override fun iPerformServerGetFilterProperty(): Observable<EcomShoppingFilterResponse> =
        apiHelper.performServerGetFilterProperty()

    /**
     * Takes the filter list built from EcomFilterRequest and returns the matching products.
     */
    override fun iPerformServerPostFilterProperty(request: EcomFilterRequest.FilterParam): Observable<EcomListProductResponse> =
        apiHelper.performServerPostFilterProperty(request)

}
