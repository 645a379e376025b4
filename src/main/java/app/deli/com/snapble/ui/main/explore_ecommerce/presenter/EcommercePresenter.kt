/*
 * Presenter for the e-commerce explore screen: it starts the shopping-page request and turns API
 * results into calls on the attached view. Results arrive in executeResponse tagged with an
 * endpoint key string. Each branch checks the response type, pulls out the payload and passes it
 * to the view. List endpoints send pagination first (when present), then the list. Cart-quantity
 * and delete endpoints send a status code or total together with the caller's options.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductData
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListCategoriesData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListSubCategoriesData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListSubCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomShoppingPageData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomShoppingPageResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.view.IEcommerceView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The contract, scheduler provider and disposable container are passed straight to CorePresenter;
 * this class adds only response routing and one request method.
 */
class EcommercePresenter<V: IEcommerceView, I: IEcommerceContract>
@Inject constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IEcommercePresenter<V, I> {
    /**
     * The response is untyped (T), so each branch tests its runtime type. A result whose key
     * matches no branch, or whose type or data does not match, never reaches the view.
     */
    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // The base class sees every response before the switch below, whatever the key.
        super.executeResponse(method, response, options, isFromPush, *arr)
        when(method) {
            // begin tag getShoppingPage
            "ENDPOINT_SERVER_GET_SHOPPING_PAGE" -> {
                var coreResponse: EcomShoppingPageResponse? = null
                // A type mismatch leaves coreResponse null, so the next line ends the call
                // silently.
                if(response is EcomShoppingPageResponse) coreResponse = response
                coreResponse?: return
                // A null data payload also returns without touching the view, so neither
                // pagination nor the list is refreshed.
                val data: EcomShoppingPageData = coreResponse.data?: return
                val pagination = data.pagination
                // Pagination is sent only when present and always before the list, so the view
                // holds the new paging state when the list arrives.
                pagination?.let { vp -> getView()?.vRefreshPagination(method, vp) }
                getView()?.vRefreshGeneralData(method, data.list)
            }
            // end tag getShoppingPage

            // begin tag GetListCategories
            "ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES" -> {
                var coreResponse: EcomListCategoriesResponse? = null
                if(response is EcomListCategoriesResponse) coreResponse = response
                coreResponse?: return
                val data: EcomListCategoriesData = coreResponse.data?: return
                val pagination = data.pagination
                pagination?.let { vp -> getView()?.vRefreshPagination(method, vp) }
                // Same flow as the shopping page: type check, null data check, optional
                // pagination, then the list under this key.
                getView()?.vRefreshGeneralData(method, data.list)
            }
            // end tag GetListCategories

            // begin tag GetListSubCategories
            "ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES" -> {
                var coreResponse: EcomListSubCategoriesResponse? = null
                if(response is EcomListSubCategoriesResponse) coreResponse = response
                coreResponse?: return
                val data: EcomListSubCategoriesData = coreResponse.data?: return
                val pagination = data.pagination
                pagination?.let { vp -> getView()?.vRefreshPagination(method, vp) }
                // Same flow again, for sub-category data.
                getView()?.vRefreshGeneralData(method, data.list)
            }
            // end tag GetListSubCategories

            // begin tag GetMyCart
            "ENDPOINT_SERVER_GET_ECOM_MY_CART" -> {
                var coreResponse: EcomMyCartResponse? = null
                if(response is EcomMyCartResponse) coreResponse = response
                coreResponse?: return
                val data: EcomMyCartData = coreResponse.data?: return
                // Cart results are passed to the view as the whole data object, with no pagination
                // step.
                getView()?.vRefreshApiResponse(method, data)
            }
            // end tag GetMyCart

            // begin tag AddProductCart
            "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT" -> {
                var coreResponse: CoreResponse? = null
                if(response is CoreResponse) coreResponse = response
                coreResponse?: return
               // Only the response code is sent on; options reach the view unchanged, so the view
               // can tell which call the code belongs to.
               val status = coreResponse.code
                getView()?.vRefreshApiResponse(method, status, options)
            }
            // end tag AddProductCart

            // begin tag subtract Quantity Product
            "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" -> {
                var coreResponse: CoreResponse? = null
                if(response is CoreResponse) coreResponse = response
                coreResponse?: return
                val status = coreResponse.code
                // Subtracting uses the same handling as adding; only the method key differs.
                getView()?.vRefreshApiResponse(method, status, options)
            }
            // end tag subtract Quantity Product

            // begin tag Delete Product In Cart
            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" -> {
                var coreResponse: EcomAddProductResponse? = null
                if(response is EcomAddProductResponse) coreResponse = response
                coreResponse?: return
                val data: EcomAddProductData = coreResponse.data?: return
                // Deleting reports data.total rather than a status code, and expects an
                // EcomAddProductResponse instead of a plain CoreResponse.
                val count = data.total
                getView()?.vRefreshApiResponse(method, count, options)
            }
            // end tag Delete Product In Cart
        }
    }

    /**
     * The key given to initApi is the same string the first branch of executeResponse matches.
     */
    override fun pPerformServerGetShoppingPage(request: EcomRequest.EcomParam) {
        initApi("ENDPOINT_SERVER_GET_SHOPPING_PAGE") { mainTag, mainContract: I ->
            val observable = mainContract.iPerformServerGetShoppingPage(request)
            runApi(mainTag, observable)
        }
    }

}
