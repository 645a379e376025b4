/*
 * Data contract for the verify-code screen: it sends a new phone number to the server and emits
 * the server's core response as an Observable.
 */
package app.deli.com.snapble.ui.verify_code.interactor

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import io.reactivex.Observable

interface IVerifyCodeInteractor : ICoreInteractor {
    fun iPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam): Observable<CoreResponse>
}
