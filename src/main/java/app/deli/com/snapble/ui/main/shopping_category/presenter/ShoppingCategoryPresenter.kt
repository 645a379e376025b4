/*
 * Sends the shopping category requests and routes each reply to the view. Each public method gives
 * initApi an endpoint name and a contract call for runApi, and executeResponse matches method
 * names against the same strings. It casts the response to the expected type and calls one view
 * refresh method. A reply that fails the cast, has null data, or arrives with no view attached
 * reaches the view not at all.
 */
package app.deli.com.snapble.ui.main.shopping_category.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomListProductResponse
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomShoppingFilterResponse
import app.deli.com.snapble.ui.main.shopping_category.view.IShoppingCategoryView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ShoppingCategoryPresenter<V: IShoppingCategoryView, I: IShoppingCategoryContract> @Inject internal constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IShoppingCategoryPresenter<V, I> {

    /**
     * The base handling runs first, then the screen-specific dispatch; a method name with no case
     * here gets only the base handling.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)

        when (method) {

            "ENDPOINT_SERVER_GET_FILTER_PROPERTY" ->
            {
                (response as? EcomShoppingFilterResponse)?.data?.let {
                    // Filter options go to the general-data refresh rather than the API-response
                    // refresh.
                    view?.vRefreshGeneralData(method, it)
                }
            }

            "ENDPOINT_SERVER_GET_ECOM_MY_CART" ->
            {
                (response as? EcomMyCartResponse)?.data?.let {
                    view?.vRefreshApiResponse(method, it)
                }
            }

            "ENDPOINT_SERVER_GET_ECOM_LIST_PRODUCTS", "ENDPOINT_SERVER_POST_FILTER_PROPERTY" ->
            {
                (response as? EcomListProductResponse)?.data?.let { data ->

                    when {

                        // Pagination reaches the view before the list data; a null pagination
                        // skips this step and the list still refreshes.
                        data.pagination != null -> {
                            view?.vRefreshPagination(method, data.pagination!!)
                        }
                    }

                    // The plain list load and the filter post both end here, so the view can tell
                    // them apart only by method.
                    view?.vRefreshApiResponse(method, data)
                }
            }

            "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT", "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" ->
            {
                (response as? CoreResponse)?.code?.let {
                    // Only the reply code is forwarded, together with the options given for this
                    // call.
                    view?.vRefreshApiResponse(method, it, options)
                }
            }

            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" ->
            {
                (response as? EcomAddProductResponse)?.data?.total?.let {
                    // After a delete, only the cart total from the reply is forwarded; a missing
                    // data or total sends nothing.
                    view?.vRefreshApiResponse(method, it, options)
                }
            }
        }
    }

    /**
     * The endpoint name given to initApi must equal a case string in executeResponse for the reply
     * to reach the view.
     */
    override fun pPerformServerGetEcomListProducts(request: EcomRequest.EcomParam) =
        initApi("ENDPOINT_SERVER_GET_ECOM_LIST_PRODUCTS") { method, interactor ->

            runApi(method, interactor.iPerformServerGetEcomListProducts(request))
        }

    override fun pPerformServerGetFilterProperty() =
        initApi("ENDPOINT_SERVER_GET_FILTER_PROPERTY") { method, interactor ->

            runApi(method, interactor.iPerformServerGetFilterProperty())
        }

    /**
     * Its reply shares the list-products case, so it drives the same pagination and list
     * refreshes.
     */
    override fun pPerformServerPostFilterProperty(request: EcomFilterRequest.FilterParam) =
        initApi("ENDPOINT_SERVER_POST_FILTER_PROPERTY") { method, interactor ->

            runApi(method, interactor.iPerformServerPostFilterProperty(request))
        }
}
