/*
 * Presenter for the register-update-info screen. It builds an update-profile request from form
 * fields, runs it through the inherited initApi and runApi, and routes replies to the view by
 * method name. requestServerUpdateProfile tags the call with a method string, and executeResponse
 * must match that same string to call back the view.
 */
package app.deli.com.snapble.ui.main.fr_register_info.presenter

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract
import app.deli.com.snapble.ui.main.fr_register_info.view.IRegisterUpdateInfoView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RegisterUpdateInfoPresenter<V : IRegisterUpdateInfoView, I : IRegisterUpdateInfoContract>
@Inject constructor(contract: I,
                    schedulerProvider: SchedulerProvider,
                    compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IRegisterUpdateInfoPresenter<V, I> {

    override fun requestServerUpdateProfile(address: String?, full_name: String?, birth_day: String?, gender: Int?,
                                            join_date: String?, facebook: String?, email: String?, phone: String, about: String?) {
        // birth_day is parsed with toLong, so "0" becomes 0L, null stays null and a non-numeric
        // string throws NumberFormatException. Two positional fields of the param are always sent
        // as null.
        initApi("ENDPOINT_SERVER_UPDATE_USER_DETAIL") { method, interactor ->
            runApi(method, interactor.requestUpdateProfileApi(UpdateProfileRequest.UpdateProfileParam(
                    full_name,
                    birth_day?.toLong(),
                    gender,
                    join_date,
                    facebook, email, address, phone, null, null, about
            )))
        }
    }


    /**
     * Dispatch uses exact string equality, so the tag given to initApi must match a branch's text
     * exactly; any other method name is silently ignored.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        if (method == "ENDPOINT_SERVER_GET_USER_DETAIL") {
            // The cast assumes this method's response is a LoginResponse. A null data field
            // produces no view callback.
            val data = (response as LoginResponse).data
            data?.let { view?.onGetUserProfile(it) }
        } else if (method == "ENDPOINT_SERVER_UPDATE_USER_DETAIL") {

            // The update reply's body is not read; only completion is reported, and the call is
            // skipped when no view is attached.
            view?.onUpdateUserDone()
        }
    }
}
