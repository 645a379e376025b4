/*
 * Call-screen interactor. The constructor parameters are handed to CoreInteractor.
 */
package app.deli.com.snapble.ui.call_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

class MainCallChatContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IMainCallChatContract {

    /**
     * apiHelper here is the inherited property, because the constructor parameter is not a val.
     * The result reaches the presenter's executeResponse.
     */
    override fun iGetUserInfo(userId: String): Observable<LoginResponse> =
        apiHelper.performServerGetUserDetail(userId)
}
