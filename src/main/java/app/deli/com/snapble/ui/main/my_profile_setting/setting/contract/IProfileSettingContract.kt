/*
 * Interactor interface for the settings screen; it extends the core interactor with one call that
 * sends a user-activity request and emits a CoreResponse.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.contract

import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import io.reactivex.Observable

interface IProfileSettingContract: ICoreInteractor {
    fun iServerPutUserActivity(request: UserRequest.RequestUserActivity): Observable<CoreResponse>
}
