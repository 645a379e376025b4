/*
 * Gives the cart detail screen its four server calls, each handed straight to the apiHelper
 * inherited from CoreInteractor, which receives the injected preference and API helpers. No method
 * subscribes to, maps or schedules its Observable, so the caller chooses threads, subscribes and
 * handles errors.
 */
package app.deli.com.snapble.ui.main.cart_detail.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.cart_detail.data.request.EcomFollowRequest
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import io.reactivex.Observable
import javax.inject.Inject

class CartDetailContract @Inject constructor(preferenceHelper: PreferenceHelper, appApiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, appApiHelper), ICartDetailContract {

    override fun iPerformServerGetEcomProductDetail(request: EcomRequest.EcomParam): Observable<EcomProductDetailResponse> {
        return apiHelper.performServerGetProductDetail(request)
    }

    /**
     * Adding a product goes to performServerPostProductToCart and returns an
     * EcomAddProductResponse.
     */
    override fun iPerformServerPostEcomAddProduct(request: EcomRequest.ListProductParam): Observable<EcomAddProductResponse> {
        return apiHelper.performServerPostProductToCart(request)
    }

    /**
     * Following a shop and liking a product both return a plain CoreResponse, so the caller gets
     * no payload specific to this screen.
     */
    override fun iPerformServerPostFollowShop(request: EcomFollowRequest.EcomFollowParam): Observable<CoreResponse> {
        return apiHelper.performServerPostFollowShop(request)
    }

    override fun iPerformServerPostLikeProduct(request: EcomRequest.LikeProductParam): Observable<CoreResponse> {
        return apiHelper.performServerPostLikeProduct(request)
    }

}
