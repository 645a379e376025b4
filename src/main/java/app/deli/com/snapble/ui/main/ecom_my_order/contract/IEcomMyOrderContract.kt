/*
 * Declares the two server calls for the order screens, a paged order list and a single order's
 * detail, each returned as an RxJava Observable.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomMyOrderResponse
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomOrderDetailResponse

import io.reactivex.Observable

interface IEcomMyOrderContract: ICoreInteractor {
    fun iPerformServerGetMyOrder(page: Int): Observable<EcomMyOrderResponse>

    fun iPerformServerGetOrderDetail(orderId: String): Observable<EcomOrderDetailResponse>
}
