/*
 * Implements the verify-code data contract by handing the phone-update request straight to the API
 * helper inherited from CoreInteractor. The preferences and API helper arrive through Dagger
 * constructor injection.
 */
package app.deli.com.snapble.ui.verify_code.interactor

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import io.reactivex.Observable
import javax.inject.Inject

class VerifyCodeInteractor @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), IVerifyCodeInteractor {

    override fun iPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam): Observable<CoreResponse> {
        // No preferences are read or written; the API helper's Observable is returned unchanged to
        // the caller.
        return apiHelper.performServerPutUpdateMyPhone(request)
    }
}
