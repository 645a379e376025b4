/*
 * Implements the profile-update interactor by delegating to the apiHelper inherited from
 * CoreInteractor. Dagger supplies both helpers through the @Inject constructor.
 */
package app.deli.com.snapble.ui.main.fr_register_info.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

class RegisterUpdateInfoContract
@Inject constructor(preferenceHelper: PreferenceHelper,
                    apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper), IRegisterUpdateInfoContract {

    override fun requestUpdateProfileApi(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        // Passes null as the first argument and the request as the second, and returns the
        // helper's Observable as is, with no scheduling or error handling added here.
        return apiHelper.performServerUpdateUserDetail(null, request)
    }

}
