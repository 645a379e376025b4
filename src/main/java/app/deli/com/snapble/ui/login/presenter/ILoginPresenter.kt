/*
 * Declares the user actions that the login screen forwards to its presenter. It is typed to a view
 * and an interactor so that the core presenter can hold both.
 */
package app.deli.com.snapble.ui.login.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.login.contract.ILoginInteractor
import app.deli.com.snapble.ui.login.view.ILoginView

interface ILoginPresenter<V : ILoginView, I : ILoginInteractor> : ICorePresenter<V, I> {

    fun onServerForgotPasswordClicked(phone: String)

    fun onServerResetPasswordClicked(phone: String, code: String, newPwd: String, confirmNewPwd: String)

    fun pPerformServerVerifyCodeForgotPwd(phone: String, code: String)

    fun onServerLoginFbClicked(accessToken: String)

    fun onServerLoginGGClicked(code: String)

    fun onServerLoginClicked(email: String, password: String)

    /**
     * Unlike the interactor's register call, this takes a terms-accepted flag and no device
     * fields, so the presenter must supply the device type, token and id itself.
     */
    fun prServerRegisterApi(phone: String, password: String, confirm_password: String,
                            app_version: String, display_name: String, invitation_code: String, is_checked_term: String)
}
