/*
 * Presenter for the order screen that starts the checkout request under a method key string.
 * Responses that reach executeResponse are routed by that same key to the view, so the key used in
 * the request and the one tested in executeResponse must match exactly.
 */
package app.deli.com.snapble.ui.main.ecom_order.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutResponse
import app.deli.com.snapble.ui.main.ecom_order.view.IEcomOrderView
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EcomOrderPresenter<V : IEcomOrderView, I : IEcomOrderContract>
@Inject
internal constructor(
    contract: I, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IEcomOrderPresenter<V, I> {

    override fun <T : Any?> executeResponse(
        method: String, response: T, options: Any?, isFromPush: Boolean?,
        vararg arr: String
    ) {
        // Base handling runs first, before any view refresh below.
        super.executeResponse(method, response, options, isFromPush, *arr)
        // Cart responses are routed here too, so cart contents can reach the view even though this
        // presenter only starts checkout itself.
        if (method == "ENDPOINT_SERVER_GET_ECOM_MY_CART") {
            // A safe cast: a response of another type, a null data field or a missing view leaves
            // the view untouched.
            val r = response as? EcomMyCartResponse
            r?.data?.let {
                this.view?.vRefreshApiResponse(method, it)
            }
        } else if (method == "ENDPOINT_SERVER_POST_ECOM_CHECK_OUT") {
            val r = response as? EcomCheckOutResponse
            r?.data?.let {
                this.view?.vRefreshApiResponse(method, it)
            }
        }
    }

    override fun pPerformServerPostCheckOut(cartId: String, note: String) {
        // The key must equal the one tested in executeResponse; the lambda's second argument is
        // the interactor.
        initApi("ENDPOINT_SERVER_POST_ECOM_CHECK_OUT") { method, it ->
            runApi(method, it.iPerformServerPostCheckOut(cartId, note))
        }
    }
}
