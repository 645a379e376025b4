/*
 * Checks login, registration and password-recovery input, starts the matching server request
 * through the interactor, and handles each result in executeResponse under the same string key.
 * Each input method either reports the first failing field through showErrorRequest, or calls
 * initApi with a key and a lambda that builds the request from the interactor. executeResponse
 * switches on that key. Login-type results copy the user's id, token, XMPP jid and credentials and
 * phone-verified flag into AppConstants, cache them through the interactor, and then tell the
 * view. Most other keys only notify the view, and every call ends by hiding the progress bar.
 */
package app.deli.com.snapble.ui.login.presenter

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.login.contract.ILoginInteractor
import app.deli.com.snapble.ui.login.data.VerifyCodeForgotPwdResponse
import app.deli.com.snapble.ui.login.view.ILoginView
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The interactor is reached as contract and the view through getView(). Both are used with ?.
 * here, so each call on them is skipped when either is absent.
 */
class LoginPresenter<V : ILoginView, I : ILoginInteractor> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : CorePresenter<V, I>(contract,
    schedulerProvider,
    disposable), ILoginPresenter<V, I> {

    override fun onServerForgotPasswordClicked(phone: String) {

        // Only an empty phone is rejected; blank or malformed numbers are sent as given.
        if (phone.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_phone)
        } else {
            getView()?.showProgressBar()
            // The key string is matched again in executeResponse, so the two places must change
            // together.
            initApi("ENDPOINT_SERVER_FORGOT_PASSWORD") { method, it ->

                runApi(method = method, observable = it.doServerForgotPassword(phone))
            }
        }

    }

    /**
     * Checks run in the order code, new password, confirmation, then equality, and only the first
     * failure is shown. The phone itself is not checked here.
     */
    override fun onServerResetPasswordClicked(phone: String, code: String, newPwd: String, confirmNewPwd: String) {

        if (code.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_code)
        } else if (newPwd.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_password)
        } else if (confirmNewPwd.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_confirm_password)
        } else if (newPwd != confirmNewPwd) {
            getView()?.showErrorRequest(R.string.lb_missing_password_not_equal)
        } else {
            getView()?.showProgressBar()
            // Both password fields are sent even though they were already checked equal.
            initApi("ENDPOINT_SERVER_RESET_PASSWORD") { method, it ->

                runApi(method = method, observable = it.doServerResetPassword(phone, code, newPwd, confirmNewPwd))
            }
        }
    }

    /**
     * Unlike the other requests, this one does no input check and shows no progress bar, yet
     * executeResponse hides the bar for this key as for any other.
     */
    override fun pPerformServerVerifyCodeForgotPwd(phone: String, code: String) {

        initApi("ENDPOINT_SERVER_SEND_VERIFY_CODE_FORGOT_PWD") { method, it ->
            runApi(method = method, observable = it.pPerformServerVerifyCodeForgotPwd(phone, code))
        }

    }

    /**
     * The token is passed straight through with no empty check and no progress bar; the Google
     * login below does the same with its code.
     */
    override fun onServerLoginFbClicked(accessToken: String) {

        initApi("ENDPOINT_SERVER_LOGIN_FB") { method, it ->
            runApi(method = method, observable = it.doServerLoginFacebook(accessToken))
        }
    }

    override fun onServerLoginGGClicked(code: String) {

        initApi("ENDPOINT_SERVER_LOGIN_GG") { method, it ->
            runApi(method = method, observable = it.doServerLoginGoogle(code))
        }
    }

    override fun onServerLoginClicked(email: String, password: String) {

        if (email.isEmpty()) {
            // An empty email is reported with an AppConstants code value rather than a string
            // resource like the other checks.
            getView()?.showErrorRequest(AppConstants.CodeActionActivityResult.EMPTY_EMAIL_ERROR.code)
        } else if (password.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_password)
        } else {

            getView()?.showProgressBar()

            contract?.iGetCachedFirebaseToken()

            initApi("ENDPOINT_SERVER_LOGIN") { method, it ->
                runApi(method = method, observable = it.doServerLoginApiCall(email, password))
            }
        }
    }

    /**
     * Base handling runs first, then the branch for the key. An unknown key skips every branch but
     * still reaches hideProgressBar.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)

        when (method) {
            "ENDPOINT_SERVER_LOGIN" -> {
                // This is a hard cast, so a response of another type for this key throws
                // ClassCastException. No response code is checked, and a null data object means
                // nothing is stored and the view is not notified.
                val dataResponse = response as LoginResponse
                dataResponse.data?.let {
                    // The AppConstants values and the interactor cache are filled from the same
                    // fields, so both describe the same user.
                    AppConstants.updateCurrentUserUUID(it._id)
                    AppConstants.updateCurrentUserToken(it.token)

                    AppConstants.updateCurrentJid(it.xmpp?.jid)
                    AppConstants.updateCurrentCredentials(it.xmpp?.credentials)
                    AppConstants.updateCurrentUserIsVerifyPhone(it.is_verify_phone)

                    contract?.iCachedInfoUser(
                        it._id,
                        it.token,
                        it.full_name,
                        it.username,
                        it.xmpp?.jid,
                        it.xmpp?.credentials,
                        it.avatar?.original)

                    getView()?.vOnCallApiSuccess(
                        method = method)
                }
            }
            "ENDPOINT_SERVER_REGISTER" -> {
                val dataResponse = response as LoginResponse

                // Unlike login, registration compares the response code with API_SUCCESS and
                // otherwise shows the server's own message.
                if (dataResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    dataResponse.data?.let {

                        // Only the token goes into AppConstants here; the id, jid, credentials and
                        // avatar go only to the interactor cache.
                        AppConstants.updateCurrentUserToken(it.token)

                        contract?.iCachedInfoUser(
                            it._id,
                            it.token,
                            it.full_name,
                            it.username,
                            it.xmpp?.jid,
                            it.xmpp?.credentials,
                            it.avatar?.original)

                        getView()?.vOnCallApiSuccess(
                            method = method)
                    }
                } else {
                    getView()?.showErrorRequest(messageFromApi = dataResponse.message)
                }
            }

            "ENDPOINT_SERVER_SEND_VERIFY_CODE_FORGOT_PWD" -> {
                // With the as? cast, a response of another type or a missing token leaves the view
                // uncalled and shows no error.
                val responseData = response as? VerifyCodeForgotPwdResponse

                // The token reaches the view as the ByteArray returned by
                // CommonStringUtils.compress, not as plain text.
                responseData?.data?.token?.let { code ->
                    getView()?.vOnCallApiSuccess(
                        method = method,
                        message = CommonStringUtils.compress(code))
                }
            }
            "ENDPOINT_SERVER_RESET_PASSWORD" -> {
                getView()?.vOnCallApiSuccess(
                    method = method)
            }
            "ENDPOINT_SERVER_FORGOT_PASSWORD" -> {
                getView()?.vOnCallApiSuccess(
                    method = method)
            }
            "ENDPOINT_SERVER_VERIFY_PHONE" -> {
                getView()?.vOnCallApiSuccess(
                    method = method)
            }
            "ENDPOINT_SERVER_SEND_VERIFY_CODE" -> {
                // This key opens the verify-code screen without finishing the current one, instead
                // of reporting success.
                getView()?.vOpenVerifyCodeScreen(isFinish = false)
            }
            "ENDPOINT_SERVER_LOGIN_FB", "ENDPOINT_SERVER_LOGIN_GG" -> {

                (response as LoginResponse).data?.let {

                    // These are the same state writes as the password login branch and must be
                    // kept in step with it.
                    AppConstants.updateCurrentUserUUID(it._id)
                    AppConstants.updateCurrentUserToken(it.token)

                    AppConstants.updateCurrentJid(it.xmpp?.jid)
                    AppConstants.updateCurrentCredentials(it.xmpp?.credentials)
                    AppConstants.updateCurrentUserIsVerifyPhone(it.is_verify_phone)

                    contract?.iCachedInfoUser(
                        it._id,
                        it.token,
                        it.full_name,
                        it.username,
                        it.xmpp?.jid,
                        it.xmpp?.credentials,
                        it.avatar?.original)

                    // The verify-phone flag is handed to the view in compressed form
                    val dataResponse: ByteArray = CommonStringUtils.compress(it.is_verify_phone.toString())

                    getView()?.vOnCallApiSuccess(
                        method = method,
                        message = dataResponse)

                }
            }

            "ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID" -> {

                // This is a hard cast. The access key is stored only when both data and its id are
                // non-null, but vForceResetProcessApi is called either way.
                val dataResponse = response as SubcribeResponse

                dataResponse.data?.let {
                    it.id?.let { accessKey ->

                        Log.d("CHECK_VERSION", "ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID")
                        AppConstants.updateCurrentAccessKey(accessKey)
                    }
                }

                getView()?.vForceResetProcessApi()
            }
        }

        // This runs after every branch, so the bar is hidden even when a branch returns without
        // notifying the view.
        getView()?.hideProgressBar()
    }

    /**
     * is_checked_term arrives as a string, and only the exact value "false" blocks the request.
     * For example, "False" or an empty string passes.
     */
    override fun prServerRegisterApi(
        phone: String,
        password: String,
        confirm_password: String,
        app_version: String,
        display_name: String,
        invitation_code: String,
        is_checked_term: String
    ) {

        // Checks run phone, password, confirmation, equality, display name, then terms, and only
        // the first failure is shown. invitation_code and app_version are never checked.
        if (phone.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_phone)
        } else if (password.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_password)
        } else if (confirm_password.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_confirm_password)
        } else if (password != confirm_password) {
            getView()?.showErrorRequest(R.string.lb_missing_password_not_equal)
        } else if (display_name.isEmpty()) {
            getView()?.showErrorRequest(R.string.lb_missing_display_name)
        } else if (is_checked_term == "false") {
            getView()?.showErrorRequest(R.string.lb_check_term_condition)
        } else {
            // The phone is stored in AppConstants and the interactor cache before the request is
            // sent, so it stays stored even if registration then fails.
            AppConstants.updateCurrentUserPhone(phone)

            contract?.iCacheUserPhone(phone)

            // The fourth argument is a fixed "0" and the device token comes from AppConstants. A
            // null device id from the interactor throws NullPointerException because of !!.
            initApi("ENDPOINT_SERVER_REGISTER") { method, it ->

                runApi(method = method, observable = it.doServerRegisterApiCall(
                    phone,
                    password,
                    confirm_password,
                    "0",
                    AppConstants.currentDeviceToken,
                    it.iGetDeviceId()!!,
                    app_version,
                    display_name,
                    invitation_code
                ))
            }
        }
    }
}
