/*
 * Declares the three server actions that the account-settings screen can start. Their results
 * arrive asynchronously through the inherited response callback rather than as return values.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.IProfileAccountSettingView

/**
 * The type bounds tie this presenter to the account-settings view and contract.
 */
interface IAccountSettingPresenter<V: IProfileAccountSettingView, I: IAccountSettingContract>: ICorePresenter<V, I> {
    fun pPerformServerGetListBlock()
    fun pPerformServerPostUnblock(request: ChatRequest.BlockUserParam)
    fun pPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam)
}
