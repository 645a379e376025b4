/*
 * Declares the server calls the cart detail screen can make, on top of the common ICoreInteractor
 * members, so callers can depend on this interface while CartDetailContract supplies each call
 * through apiHelper. Every call returns an RxJava Observable of the parsed response.
 */
package app.deli.com.snapble.ui.main.cart_detail.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.cart_detail.data.request.EcomFollowRequest
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import io.reactivex.Observable

interface ICartDetailContract : ICoreInteractor {

    /**
     * The request type comes from the ecommerce explore package.
     */
    fun iPerformServerGetEcomProductDetail(request: EcomRequest.EcomParam): Observable<EcomProductDetailResponse>

    fun iPerformServerPostEcomAddProduct(request: EcomRequest.ListProductParam): Observable<EcomAddProductResponse>

    fun iPerformServerPostFollowShop(request: EcomFollowRequest.EcomFollowParam): Observable<CoreResponse>

    fun iPerformServerPostLikeProduct(request: EcomRequest.LikeProductParam): Observable<CoreResponse>
}
