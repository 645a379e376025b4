/*
 * Implements the account-setting data calls by delegating each one to the API helper inherited
 * from CoreInteractor. Methods return the helper's Observable as is, adding no threading, mapping
 * or error handling, so callers choose scheduling and handle failures.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response.BlockListResponse

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Constructed by Dagger; the preference and API helpers are handed to CoreInteractor and read back
 * through getApiHelper().
 */
class AccountSettingContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), IAccountSettingContract{
    override fun iPerformServerGetListBlock(): Observable<BlockListResponse> {
        return getApiHelper().performServerGetListBlock()
    }

    override fun iPerformServerPostUnblock(request: ChatRequest.BlockUserParam): Observable<CoreResponse> {
        return getApiHelper().performServerPostUnBlockThisUser(request)
    }

    override fun iPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam): Observable<CoreResponse> {
        return getApiHelper().performServerPutUpdateMyPhone(request)
    }

}
