/*
 * Turns finished server calls for the order screens into view updates. executeResponse receives
 * each result tagged with an endpoint key and lets CorePresenter handle it first. It then checks
 * that the result has the class expected for that key and passes its data, pagination or code to
 * the attached view. The request methods start the order-list and order-detail calls through
 * initApi and runApi, using the same keys that executeResponse switches on. The view is read as
 * nullable at every call, so while no view is attached nothing is delivered.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomMyOrderResponse
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomOrderDetailResponse
import app.deli.com.snapble.ui.main.ecom_my_order.view.IEcomMyOrderView
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListSubCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EcomMyOrderPresenter<V : IEcomMyOrderView, I : IEcomMyOrderContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IEcomMyOrderPresenter<V, I> {

    /**
     * The delete branch and both quantity branches forward options to the view unchanged;
     * isFromPush and arr only go to the superclass. An unknown key, or a response of the wrong
     * class for its key, leaves the view untouched here.
     */
    override fun<T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // Base handling runs before any screen-specific dispatch, so it sees every response, even
        // one whose key matches no branch below.
        super.executeResponse(method, response, options, isFromPush, *arr)

        when (method) {
            "ENDPOINT_SERVER_GET_ORDER_DETAIL" -> {

                // Both when arms assign coreResponse, so it is null exactly when response is not
                // an EcomOrderDetailResponse; every branch below repeats this pattern.
                val coreResponse: CoreResponse?

                val orderDetailResponse: EcomOrderDetailResponse? = when (response) {
                    is EcomOrderDetailResponse -> {
                        val orderDetailResponse = (response as? EcomOrderDetailResponse)
                        coreResponse = orderDetailResponse
                        orderDetailResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                // A response of another class stops here, before any view call.
                coreResponse ?: return

                // A detail response without data also stops, so neither pagination nor detail
                // reaches the view.
                val orderDetailList = orderDetailResponse?.data ?: return

                // Pagination goes out before the data, and only when the server sent it. Example:
                // data with null pagination and three shops produces one vRefreshApiResponse call
                // and no vRefreshPagination call.
                orderDetailList.pagination?.let { pagination -> view?.vRefreshPagination(method, pagination) }

                view?.vRefreshApiResponse(method, orderDetailList)

            }
            "ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART" -> {

                val coreResponse: CoreResponse?

                val addProductResponse: EcomAddProductResponse? = when (response) {
                    is EcomAddProductResponse -> {
                        val addProductResponse = (response as? EcomAddProductResponse)
                        coreResponse = addProductResponse
                        addProductResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                coreResponse ?: return

                // A delete result without data stops here and the view hears nothing.
                val addProductList = addProductResponse?.data ?: return

                // Only the total from the returned data reaches the view, paired with the caller's
                // options.
                view?.vRefreshApiResponse(method, addProductList.total, options)

            }
            "ENDPOINT_SERVER_GET_ECOM_MY_ORDER" -> {

                val coreResponse: CoreResponse?

                val myOrderResponse: EcomMyOrderResponse? = when (response) {
                    is EcomMyOrderResponse -> {
                        val myOrderResponse = (response as? EcomMyOrderResponse)
                        coreResponse = myOrderResponse
                        myOrderResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                coreResponse ?: return

                // Example: data holding two orders plus a pagination object gives
                // vRefreshPagination and then vRefreshGeneralData with both orders; null data
                // gives neither call.
                val myOrderList = myOrderResponse?.data ?: return

                myOrderList.pagination?.let { pagination -> view?.vRefreshPagination(method, pagination) }

                // The orders reach the view through vRefreshGeneralData, while the detail and cart
                // branches use vRefreshApiResponse.
                view?.vRefreshGeneralData(method, myOrderList.list )

            }
            "ENDPOINT_SERVER_GET_ECOM_MY_CART" -> {

                val coreResponse: CoreResponse?

                val myCartResponse: EcomMyCartResponse? = when (response) {
                    is EcomMyCartResponse -> {
                        val myOrderResponse = (response as? EcomMyCartResponse)
                        coreResponse = myOrderResponse
                        myOrderResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                coreResponse ?: return

                val myCartList = myCartResponse?.data ?: return

                // The whole cart data object is forwarded, and pagination is not handled for the
                // cart.
                view?.vRefreshApiResponse(method, myCartList)

            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES" -> {

                val coreResponse: CoreResponse?

                val categoriesResponse: EcomListCategoriesResponse? = when (response) {
                    is EcomListCategoriesResponse -> {
                        val categoriesResponse = (response as? EcomListCategoriesResponse)
                        coreResponse = categoriesResponse
                        categoriesResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                coreResponse ?: return

                val categoriesList = categoriesResponse?.data ?: return

                // Categories follow the order-list order: optional pagination first, then the
                // list.
                categoriesList.pagination?.let { pagination ->  view?.vRefreshPagination(method, pagination) }

                view?.vRefreshGeneralData(method, categoriesList.list)

            }
            "ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES" -> {

                val coreResponse: CoreResponse?

                val subCategoriesResponse: EcomListSubCategoriesResponse? = when (response) {
                    is EcomListSubCategoriesResponse -> {
                        val subCategoriesResponse = (response as? EcomListSubCategoriesResponse)
                        coreResponse = subCategoriesResponse
                        subCategoriesResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                coreResponse ?: return

                val subCategoriesList = subCategoriesResponse?.data ?: return

                // Sub-categories are handled the same way: pagination only if present, then the
                // list.
                subCategoriesList.pagination?.let { pagination -> view?.vRefreshPagination(method, pagination) }

                view?.vRefreshGeneralData(method, subCategoriesList.list)

            }
            "ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT" -> {

                // Any CoreResponse subclass is accepted, because only the shared code field is
                // read.
                val coreResponse: CoreResponse?

                val addProductResponse: CoreResponse? = when (response) {
                    is CoreResponse -> {
                        coreResponse = response
                        coreResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                coreResponse ?: return

                // A response with a null code stops here; otherwise the code and options go to the
                // view.
                val addProductList = addProductResponse?.code ?: return

                view?.vRefreshApiResponse(method, addProductList, options)

            }
            "ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT" -> {

                // Same handling as the add-quantity branch; only the method key passed to the view
                // tells the two apart.
                val coreResponse: CoreResponse?

                val addProductResponse: CoreResponse? = when (response) {
                    is CoreResponse -> {
                        coreResponse = response
                        coreResponse
                    }
                    else -> {
                        coreResponse = null
                        null
                    }
                }

                coreResponse ?: return

                val addProductList = addProductResponse?.code ?: return

                // Both quantity branches send the raw code rather than parsed data, so the view
                // must read the result from that code.
                view?.vRefreshApiResponse(method, addProductList, options)

            }
        }
    }

    /**
     * Requests one page of the user's order history.
     * */
    override fun pPerformServerGetMyOrder(page: Int)
        = initApi("ENDPOINT_SERVER_GET_ECOM_MY_ORDER") { method, contract ->
            runApi(method, contract.iPerformServerGetMyOrder(page))
    }

    /**
     * Requests the detail of a single order.
     * */
    override fun pPerformServerGetOrderDetail(orderId: String)
            = initApi("ENDPOINT_SERVER_GET_ORDER_DETAIL") { method, contract ->
        runApi(method, contract.iPerformServerGetOrderDetail(orderId))
    }

}
