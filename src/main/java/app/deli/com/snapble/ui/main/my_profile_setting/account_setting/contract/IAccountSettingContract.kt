/*
 * Declares the account-setting network operations the presenter depends on: loading the block
 * list, unblocking a user and updating the phone number, each as an RxJava Observable.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response.BlockListResponse

import io.reactivex.Observable

interface IAccountSettingContract : ICoreInteractor{
    fun iPerformServerGetListBlock() : Observable<BlockListResponse>
    fun iPerformServerPostUnblock(request: ChatRequest.BlockUserParam) : Observable<CoreResponse>
    /**
     * The phone update resolves to a generic CoreResponse rather than a typed payload.
     */
    fun iPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam) : Observable<CoreResponse>
}
