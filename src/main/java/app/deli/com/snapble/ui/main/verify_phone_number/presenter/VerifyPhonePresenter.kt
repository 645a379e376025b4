/*
 * Handles server responses for the verify phone screen. executeResponse reacts only to the
 * send-verify-code endpoint and passes the response's CoreResponse code to the view. The when has
 * no else branch, so other endpoint names get no handling here and are not forwarded to
 * CorePresenter.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract
import app.deli.com.snapble.ui.main.verify_phone_number.view.IVerifyPhoneView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class VerifyPhonePresenter<V : IVerifyPhoneView, I : IVerifyPhoneContract> @Inject internal constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IVerifyPhonePresenter<V, I> {

    /**
     * Expression body returning Unit; super<CorePresenter> selects the class implementation over
     * the interface default.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) =
        super<CorePresenter>.pPerformServerPostUpdateFirebaseLink(request)

    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
       when (method){
           "ENDPOINT_SERVER_SEND_VERIFY_CODE" -> {

               // A response that is not a CoreResponse, or one with a null code, returns early and
               // leaves the view unchanged.
               val code = (response as? CoreResponse)?.code?:return
               view?.vRefreshApiResponse(method,code)
           }
       }
    }
}
