/*
 * Handles server requests and responses for the cart-detail screen. Each pPerform method calls
 * initApi with an endpoint key string. Its callback passes that key to runApi along with the
 * contract call for the request. executeResponse runs the base handling first, then switches on
 * the same key strings, casts the response to the expected type and sends the extracted payload to
 * the view. The key strings in the request methods and in the when branches must match exactly, or
 * a response reaches only the base handling.
 */
package app.deli.com.snapble.ui.main.cart_detail.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract
import app.deli.com.snapble.ui.main.cart_detail.data.request.EcomFollowRequest
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailResponse
import app.deli.com.snapble.ui.main.cart_detail.view.ICartDetailView
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CartDetailPresenter<V : ICartDetailView, I : ICartDetailContract> @Inject constructor(
        contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), ICartDetailPresenter<V, I> {

    /**
     * Each branch returns without touching the view if the response has the wrong type, its
     * payload is null, or getView() gives no view.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)

        // A key with no matching branch does nothing beyond the super call.
        when (method) {
            "ENDPOINT_SERVER_GET_ECOM_PRODUCT_DETAIL" -> {
                // The whole product detail object is sent to the view together with options.
                var response = response as? EcomProductDetailResponse ?: return
                val productDetail = response.data ?: return
                val view = getView() ?: return
                view.vRefreshApiResponse(method, productDetail, options)
            }
            "ENDPOINT_SERVER_POST_ECOM_LIKE_PRODUCT" -> {
                //nothing to handle here
            }

            "ENDPOINT_SERVER_POST_ECOM_ADD_PRODUCT" -> {
                var response = response as? EcomAddProductResponse ?: return
                // Only the cart total is forwarded, and without options, unlike the delete branch
                // below, which also passes options.
                val itemTotal = response.data?.total ?: return
                val view = getView() ?: return
                view.vRefreshApiResponse(method, itemTotal)
            }
            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" -> {
                var response = response as? EcomAddProductResponse ?: return
                val itemTotal = response.data?.total ?: return
                val view = getView() ?: return
                view.vRefreshApiResponse(method, itemTotal, options)
            }
            "ENDPOINT_SERVER_GET_ECOM_MY_CART" -> {
                // The full my-cart data object is forwarded as is.
                var response = response as? EcomMyCartResponse ?: return
                val data = response.data ?: return
                val view = getView() ?: return
                view.vRefreshApiResponse(method, data)
            }
            "ENDPOINT_SERVER_POST_FOLLOW_SHOP", "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT", "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" -> {
                // These three endpoints share one branch and hand only the response code to the
                // view. The view must use the method argument to tell them apart.
                var response = response as? CoreResponse ?: return
                val code = response.code ?: return
                val view = getView() ?: return
                view.vRefreshApiResponse(method, code, options)
            }
        }
    }


    /**
     * The request is also passed to runApi as an extra argument. The add-product and like-product
     * calls below do not do this.
     */
    override fun pPerformServerGetEcomProductDetail(request: EcomRequest.EcomParam) = initApi("ENDPOINT_SERVER_GET_ECOM_PRODUCT_DETAIL") { method, it ->
        runApi(method, it.iPerformServerGetEcomProductDetail(request), request)
    }

    override fun pPerformServerPostEcomAddProduct(request: EcomRequest.ListProductParam) = initApi("ENDPOINT_SERVER_POST_ECOM_ADD_PRODUCT") { method, it ->
        runApi(method, it.iPerformServerPostEcomAddProduct(request))
    }

    /**
     * The like-product key has an empty branch in executeResponse, so only the base handling runs
     * on its response.
     */
    override fun pPerformServerPostLikeProduct(request: EcomRequest.LikeProductParam) = initApi("ENDPOINT_SERVER_POST_ECOM_LIKE_PRODUCT") { method, it ->
        runApi(method, it.iPerformServerPostLikeProduct(request))
    }

    /**
     * The request is passed to runApi here as well, as with product detail.
     */
    override fun pPerformServerPostFollowShop(request: EcomFollowRequest.EcomFollowParam) = initApi("ENDPOINT_SERVER_POST_FOLLOW_SHOP") { method, it ->
        runApi(method, it.iPerformServerPostFollowShop(request), request)
    }
}
