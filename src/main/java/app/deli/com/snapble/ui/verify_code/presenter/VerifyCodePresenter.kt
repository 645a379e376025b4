/*
 * Presenter for the verification-code screen: pPerformServerPutNewPhone starts an interactor call
 * under a method key, and executeResponse later receives results by that key and tells the
 * attached view which call succeeded.
 */
package app.deli.com.snapble.ui.verify_code.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor
import app.deli.com.snapble.ui.verify_code.view.IVerifyCodeView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VerifyCodePresenter<V : IVerifyCodeView, I : IVerifyCodeInteractor> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, disposable), IVerifyCodePresenter<V, I> {

    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // The base handling runs first, so the view is notified only after it.
        super.executeResponse(method, response, options, isFromPush, *arr)
        // Only these two keys reach the view; any other key stops after the base handling.
        when (method) {
            "ENDPOINT_SERVER_VERIFY_PHONE" -> {
                // With no view attached, the success is dropped.
                view?.let {
                    it.vOnCallApiSuccess(method)
                }
            }
            "ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE" -> {
                view?.let {
                    it.vOnCallApiSuccess(method)
                }
            }
        }
    }

    override fun pPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam) {
        // This key must match a branch in executeResponse, or success never reaches the view; the
        // request also goes to runApi as options.
        initApi("ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE") { method, it ->
            runApi(method, it.iPerformServerPutNewPhone(request), request)
        }
    }



}
