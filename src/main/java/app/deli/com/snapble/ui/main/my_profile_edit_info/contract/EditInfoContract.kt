/*
 * Supplies the edit-info screen's profile update by passing the request straight to the inherited
 * API helper and returning its Observable of LoginResponse, with no caching, preference access or
 * transformation of its own.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import io.reactivex.Observable
import javax.inject.Inject

class EditInfoContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) :
        CoreInteractor(preferenceHelper, apiHelper), IEditInfoContract {
    override fun iPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        return apiHelper.performServerUpdateProfile(request)
    }

}
