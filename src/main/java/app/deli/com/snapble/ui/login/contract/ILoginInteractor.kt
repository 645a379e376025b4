/*
 * Declares the network operations behind login: a three-step password recovery, Facebook, Google
 * and email sign-in, and registration. Each returns an Observable that the caller subscribes to.
 */
package app.deli.com.snapble.ui.login.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.login.data.VerifyCodeForgotPwdResponse

import io.reactivex.Observable

interface ILoginInteractor : ICoreInteractor {

    /**
     * The forgot, verify and reset calls all take the same phone number, so the caller keeps it
     * across the recovery steps.
     */
    fun doServerForgotPassword(phone: String): Observable<CoreResponse>
    fun doServerResetPassword(phone: String, code: String, newPwd: String, confirmNewPwd: String): Observable<CoreResponse>
    fun pPerformServerVerifyCodeForgotPwd(phone: String, code: String): Observable<VerifyCodeForgotPwdResponse>
    fun doServerLoginFacebook(accessToken: String): Observable<LoginResponse>
    fun doServerLoginGoogle(code: String): Observable<LoginResponse>
    fun doServerLoginApiCall(email: String, password: String): Observable<LoginResponse>
    /**
     * Registration yields a LoginResponse, the same type as the sign-in calls, so callers can
     * handle both results the same way.
     */
    fun doServerRegisterApiCall(phone: String, password: String, confirm_password: String, device_type: String,
                                device_token: String, device_id: String, app_version: String, display_name: String,
                                invitation_code: String): Observable<LoginResponse>

}
