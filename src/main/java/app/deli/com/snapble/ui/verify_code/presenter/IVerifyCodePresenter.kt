/*
 * Declares the verification-code screen's presenter contract, adding to the core presenter one
 * operation that takes an update-phone parameter, typed to this screen's view and interactor.
 */
package app.deli.com.snapble.ui.verify_code.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor
import app.deli.com.snapble.ui.verify_code.view.IVerifyCodeView

interface IVerifyCodePresenter<V : IVerifyCodeView, I : IVerifyCodeInteractor>
    : ICorePresenter<V, I> {
    fun pPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam)
}
