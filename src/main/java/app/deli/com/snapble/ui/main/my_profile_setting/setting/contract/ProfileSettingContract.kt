/*
 * Concrete settings interactor: CoreInteractor holds the preference and API helpers, and the one
 * override passes the request unchanged to the API helper and returns its Observable without
 * mapping it.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import io.reactivex.Observable
import javax.inject.Inject

class ProfileSettingContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper): CoreInteractor(preferenceHelper, apiHelper), IProfileSettingContract {
    override fun iServerPutUserActivity(request: UserRequest.RequestUserActivity): Observable<CoreResponse> {
        // No scheduler or error handling is applied here, so threading and failures are left to
        // the subscriber.
        return getApiHelper().performServerPutUserActivity(request)
    }
}
