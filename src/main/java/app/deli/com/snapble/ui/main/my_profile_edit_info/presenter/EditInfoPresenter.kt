/*
 * Starts the profile-update request and passes matching server results on to the edit-info view.
 * pPerformServerUpdateProfile registers a call under a string tag through initApi and runApi, both
 * inherited from CorePresenter. executeResponse always runs the base handling first and only then
 * filters on the method string.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.presenter

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.IEditInfoView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EditInfoPresenter<V : IEditInfoView, I : IEditInfoContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IEditInfoPresenter<V, I> {

    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        // For a profile update the view receives the whole LoginResponse, but for a user-detail
        // result it receives only its data field. A response of any other type, or one with null
        // data, is silently dropped.
        if (method == "ENDPOINT_SERVER_UPDATE_USER_PROFILE") {
            (response as? LoginResponse)?.let {
                getView()?.vRefreshApiResponse(method, it)
            }
        } else if (method == "ENDPOINT_SERVER_GET_USER_DETAIL") {
            (response as? LoginResponse)?.data?.let {
                getView()?.vRefreshApiResponse(method, it)
            }
        }
    }

    override fun pPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam) {
        // Keep this tag identical to the string compared in executeResponse, or the update result
        // will not be forwarded.
        initApi("ENDPOINT_SERVER_UPDATE_USER_PROFILE") { tag, iCoreInteractor ->
            runApi(
                tag,
                iCoreInteractor.iPerformServerUpdateProfile(request)
            )
        }
    }
}
