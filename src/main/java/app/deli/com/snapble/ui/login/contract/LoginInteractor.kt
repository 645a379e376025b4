/*
 * Implements the login operations by forwarding each call to the API helper inherited from
 * CoreInteractor, and adds device details that the caller does not pass. Social and email sign-in
 * add the current device token from AppConstants and the device id stored in preferences. The
 * password-recovery and registration calls pass their arguments through unchanged.
 */
package app.deli.com.snapble.ui.login.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.RegisterRequest
import app.deli.com.snapble.data.network.param.login.LoginRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.login.data.VerifyCodeForgotPwdResponse
import app.deli.com.snapble.util.constants.AppConstants

import io.reactivex.Observable

import javax.inject.Inject

class LoginInteractor @Inject
constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), ILoginInteractor {

    override fun doServerForgotPassword(phone: String): Observable<CoreResponse> {
        return apiHelper.performServerForgotPassword(phone)
    }

    override fun doServerResetPassword(phone: String, code: String, newPwd: String, confirmNewPwd: String): Observable<CoreResponse> {
        return apiHelper.performServerResetPassword(phone, code, newPwd, confirmNewPwd)
    }

    override fun pPerformServerVerifyCodeForgotPwd(phone: String, code: String): Observable<VerifyCodeForgotPwdResponse> {
        return apiHelper.performServerVerifyCodeForgotPwd(phone, code)
    }

    override fun doServerLoginFacebook(accessToken: String): Observable<LoginResponse> {
        // A missing stored device id is sent as an empty string, so the request still goes out
        // before an id has been saved.
        return apiHelper.performServerLoginFacebook(accessToken, "", AppConstants.currentDeviceToken, preferenceHelper.getDeviceId()
                ?: "")
    }

    override fun doServerLoginGoogle(code: String): Observable<LoginResponse> {
        return apiHelper.performServerLoginGoogle(code, AppConstants.currentDeviceToken, preferenceHelper.getDeviceId() ?: "")
    }

    override fun doServerLoginApiCall(email: String, password: String): Observable<LoginResponse> {
        // Unlike the social sign-ins, this call unwraps the device id with !!, so it requires an
        // id already stored in preferences.
        return apiHelper.performServerLogin(LoginRequest.ServerLoginRequest(email, password, preferenceHelper.getDeviceId()!!, AppConstants.currentDeviceToken))
    }

    override fun doServerRegisterApiCall(phone: String, password: String, confirm_password: String, device_type: String,
                                         device_token: String, device_id: String, app_version: String, display_name: String,
                                         invitation_code: String): Observable<LoginResponse> {
        // Registration takes the device type, token and id from the caller rather than from
        // AppConstants or preferences, and packs every argument into one request object.
        return apiHelper.performServerRegister(RegisterRequest.ServerRegisterParam(phone, password, confirm_password,
                device_type, device_token, device_id, app_version, invitation_code, display_name))
    }


}
