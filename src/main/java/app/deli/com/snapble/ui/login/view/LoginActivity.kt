/*
 * Hosts the login, register, forgot-password, verify-code and reset-password steps in one
 * RecyclerView, whose single adapter renders whichever screen data.typeHeader names. The adapter
 * reports user actions through doingActionAuthentication. Each action either switches typeHeader
 * and calls refreshLayout, or shows the loading overlay and asks the presenter to call the server.
 * The presenter answers through vOnCallApiSuccess, keyed by endpoint name, or showErrorRequest,
 * keyed by error code, and most branches of both end by unblocking the first view holder through
 * releaseAction. State carried between steps lives in the companion phone and in tokenForgotPwd,
 * and a finished sign-in records the next step through AppConstants.updateCurrentTypeUpload, then
 * ends the activity with RESULT_OK.
 */
package app.deli.com.snapble.ui.login.view

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.login.adapter.ListAuthenticationPartAdapter
import app.deli.com.snapble.ui.login.adapter.ListAuthenticationPartAdapter.ActionMode
import app.deli.com.snapble.ui.login.contract.ILoginInteractor
import app.deli.com.snapble.ui.login.presenter.LoginPresenter
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant

import com.androidnetworking.AndroidNetworking
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.github.dhl.linkablelog.Log
import com.github.dhl.linkablelog.Log.Companion.d
import com.github.dhl.linkablelog.Log.Companion.w
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import com.rw.keyboardlistener.KeyboardUtils
import com.skydoves.only.Only

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_login.*

class LoginActivity: CoreNavigationActivity(), ILoginView, ConnectionCallbacks, OnConnectionFailedListener {

    // Created in initFacebookSdk before the adapter is built, so the adapter receives a non-null
    // manager; onActivityResult forwards every result to it.
    private var callbackManager: CallbackManager? = null
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    // Mirrors the soft-keyboard state reported by keyboardToggleListener; the edit-phone button of
    // the forgot-password dialog reads it to avoid reopening a keyboard that is already shown.
    private var isOpenKeyboard = false
    // Created in onCreate, then resumed and paused with the activity; its height callback resizes
    // rc_data.
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var keyboardToggleListener: KeyboardUtils.SoftKeyboardToggleListener? = null

    // Built in initData. refreshLayout and applyListAuthenticationViews use it without a check, so
    // they must not run before then, while releaseAction checks isInitialized first.
    lateinit var adapter: ListAuthenticationPartAdapter
    // Handed to the adapter at construction. typeHeader picks the screen to render and hasError
    // flags the verify-code screen; changes show only after refreshLayout notifies the adapter.
    val data = CoreData()
    // Null when the launching intent has no extras; initData compares it with true, so null and
    // false both open the register screen.
    private var isOpenLogin: Boolean? = false

    @Inject
    lateinit var presenter: LoginPresenter<ILoginView, ILoginInteractor>
    // Phone number passed in by the caller and handed to the adapter when it is built.
    private var sharePhone: String? = null
    // Filled from the verify-code response; RESET_PWD_API does nothing while it is null.
    private var tokenForgotPwd: String?= null
    // Bound to the looper of the thread that constructs the activity; used only to debounce
    // validation toasts.
    private val delayValidate = Handler()

    private val urlTerm = "https://legal.example/term_condition.html"
    private val urlCondition = "https://legal.example/policy.html"

    companion object {
        var countDownTimer: CountDownTimer? = null
        /**
         * Request code that onActivityResult matches to route the Google sign-in result to
         * handleSignInResult.
         */
        private const val RC_SIGN_IN = 9988

        fun newInstance(): LoginActivity {
            return LoginActivity()
        }

        /**
         * Set true in onCreate and false in onDestroy, so it is true only while an instance of
         * this screen exists.
         */
        var isScreenOpenLogin = false

        val TAG: String = {}.javaClass.simpleName

        /**
         * Lives in the companion, so it outlives this activity instance. FORGOT_PWD_API and
         * REGISTER_API set it; the code resend, OTP check, password reset and verify-phone dialog
         * read it.
         */
        var phone = ""

        val listErrorCode: MutableList<String> = mutableListOf()
    }

    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    // Reads the launch extras that initData depends on: isOpenLogin picks the first screen and
    // sharePhone prefills the adapter.
    override fun getPassKeyData() {
        super.getPassKeyData()
        // getBoolean returns false when extras exist but lack the key; the safe calls give null
        // only when there are no extras.
        isOpenLogin = intent?.extras?.getBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name)
        sharePhone = intent?.extras?.getString(AppConstants.KeyPassData.KEY_PHONE_NAME.name)
        d("TEST", "LOCKING_INIT_LOGIN LoginActivity $isOpenLogin")
        d("TEST", "LOCKING_INIT_LOGIN LoginActivity KEY_PHONE_NAME= $sharePhone")
    }

    // Order matters: initFacebookSdk must create callbackManager before initAuthenticationAdapter
    // captures it. The adapter must also exist before the first screen is chosen and rendered. The
    // keyboard listener only updates isOpenKeyboard, and the Firebase token arrives
    // asynchronously.
    override fun initData() {
        initFacebookSdk()
        initGoogleSdk()
        initAuthenticationAdapter()

        if (isOpenLogin == true) {
            data.typeHeader = CoreAdapter.TypeDetailChat.LOGIN_SCREEN
        } else {
            data.typeHeader = CoreAdapter.TypeDetailChat.REGISTER_SCREEN
        }

        presenter.prCheckUserLogined()

        keyboardToggleListener = KeyboardUtils.SoftKeyboardToggleListener { isShown ->
            d(
                TAG,
                "LoginActivity $isShown"
            )
            isOpenKeyboard = isShown
        }
        KeyboardUtils.addKeyboardToggleListener(this, keyboardToggleListener)
        getFirebaseTokenListener()
    }

    // Builds a client that asks for the email and an ID token, and handleSignInResult sends that
    // token to the server; debug builds read the web client id from resources.
    private fun initGoogleSdk() {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()

        if (BuildConfig.BUILD_TYPE == "debug") {
            builder.requestIdToken(getString(R.string.default_web_client_id))
        } else {
            builder.requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
        }

        mGoogleSignInClient = GoogleSignIn.getClient(this, builder.build())
        // Signing out right away clears any cached account, so the next sign-in intent shows the
        // account chooser instead of silently reusing the last account.
        mGoogleSignInClient.signOut()
    }

    // The outcome comes back through onActivityResult with RC_SIGN_IN.
    private fun signInGoogle() {
        val signInIntent = mGoogleSignInClient.getSignInIntent()
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    // Every action the adapter raises reaches doingActionAuthentication with its mode and an
    // optional list of field values.
    private fun initAuthenticationAdapter() {
        adapter = ListAuthenticationPartAdapter(callbackManager, data, { mode, values ->
            doingActionAuthentication(mode, values)
        }, sharePhone)
    }

    // The listener is activity-scoped, so the Tasks API drops it when the activity stops. On
    // success the token is stored globally and the subscription request goes out at once, while
    // caching the token through the presenter waits one second.
    private fun getFirebaseTokenListener() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { instanceIdResult ->
            val newTokenFirebase = instanceIdResult
            d("TEST", "newTokenFirebase $newTokenFirebase")

            AppConstants.updateCurrentDeviceToken(newTokenFirebase)
            presenter.pServerPerformGetSubscribe()
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.pCacheFirebaseToken(
                    newTokenFirebase
                )
            }, 1000)
        }
    }

    // Debounce: each call removes every pending message on delayValidate before posting, so only
    // the last callback within 700 ms runs. Example: errors raised at 0, 300 and 500 ms give a
    // single toast at 1200 ms, showing the third error.
    private fun delayValidateProcessing(callback: () -> Unit) {
        delayValidate.removeCallbacksAndMessages(null)
        delayValidate.postDelayed({
            callback()
        }, 700)
    }

    // Central dispatcher for adapter actions. Navigation modes change data.typeHeader and call
    // refreshLayout, and server modes show containerLoading and call the presenter. Modes that
    // need values return early when the list is null. Entries are read by index with no size
    // check, so the adapter must send enough of them for each mode.
    private fun doingActionAuthentication(
        mode: ListAuthenticationPartAdapter.ActionMode,
        values: List<String>?
    ) {
        when (mode) {
            ListAuthenticationPartAdapter.ActionMode.HIDE_KEYBOARD -> {
                vHideKeyboard()
            }
            // Requests a new code for the phone kept in the companion, which FORGOT_PWD_API sets.
            ListAuthenticationPartAdapter.ActionMode.RESET_VERIFY_CODE -> {
                containerLoading?.toVisible()
                presenter.onServerForgotPasswordClicked(phone)
            }
            ListAuthenticationPartAdapter.ActionMode.VALIDATE_ERROR -> {
                // Debounced so that only the latest validation message is shown
                delayValidateProcessing {
                    values?.firstOrNull()?.let {
                        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            ListAuthenticationPartAdapter.ActionMode.LOGIN_GG -> {
                signInGoogle()
            }

            // values[0] and values[1] go to the presenter in that order as the two login
            // arguments.
            ListAuthenticationPartAdapter.ActionMode.LOGIN_API -> {
                if (values == null) {
                    return
                }

                containerLoading?.toVisible()
                presenter.onServerLoginClicked(values[0], values[1])
            }
            ListAuthenticationPartAdapter.ActionMode.REQUEST_VERIFY_PHONE_OTP -> {
                if (values == null) {
                    return
                }
                containerLoading?.toVisible()
                // Sends the code in values[0] with the stored phone. Success returns as
                // ENDPOINT_SERVER_SEND_VERIFY_CODE_FORGOT_PWD, which keeps the reset token.
                presenter.pPerformServerVerifyCodeForgotPwd(phone, values[0])
            }
            ListAuthenticationPartAdapter.ActionMode.LOGIN_FB -> {
                containerLoading?.toVisible()
                if (values == null) {
                    return
                }
                presenter.onServerLoginFbClicked(values[0])
            }
            ListAuthenticationPartAdapter.ActionMode.FROM_FORGOT_TO_LOGIN -> {
                // Clears the field cache and timer held statically by the view holder class, so
                // the login screen opens empty.
                ListAuthenticationPartAdapter.ViewHolderAuthentication.resetCachedFields()
                ListAuthenticationPartAdapter.ViewHolderAuthentication.resetTimer()
                data.typeHeader = CoreAdapter.TypeDetailChat.LOGIN_SCREEN
                refreshLayout()
            }
            ListAuthenticationPartAdapter.ActionMode.FROM_RESET_TO_FORGOT -> {
                ListAuthenticationPartAdapter.ViewHolderAuthentication.resetCachedFields()
                refreshResetForgotPassword()
            }
            ActionMode.FROM_LOGIN_TO_FORGOT_PWD -> {
                ListAuthenticationPartAdapter.ViewHolderAuthentication.resetCachedFields()
                data.typeHeader = CoreAdapter.TypeDetailChat.FORGOT_PWD_SCREEN
                refreshLayout()
                hideKeyboard(this)
            }
            ListAuthenticationPartAdapter.ActionMode.FROM_REGISTER_TO_LOGIN -> {
                ListAuthenticationPartAdapter.ViewHolderAuthentication.resetCachedFields()
                refreshLoginScreen()
                vHideKeyboard()
            }
            ListAuthenticationPartAdapter.ActionMode.FROM_LOGIN_TO_REGISTER -> {
                ListAuthenticationPartAdapter.ViewHolderAuthentication.resetCachedFields()
                data.typeHeader = CoreAdapter.TypeDetailChat.REGISTER_SCREEN
                refreshLayout()
            }
            ListAuthenticationPartAdapter.ActionMode.QUIT_AUTHENTICATION -> {
                vOnClickedBack()
            }
            ActionMode.REGISTER_ERROR -> {
                showDialogMessage(resources.getString(R.string.lb_error), resources.getString(R.string.lb_check_term_condition))
            }
            // Does not call the server yet. It stores the number and asks for confirmation, and
            // only the dialog's positive button sends the forgot-password request.
            ActionMode.FORGOT_PWD_API -> {
                if (values == null) {
                    return
                }
                phone = values[0]
                vHideKeyboard()
                displayConfirmForgotPassword(phone)
            }
            // Needs both the values and the token from the verify step. values[1] and values[2]
            // are sent as the new password fields, and values[0] is not read here.
            ActionMode.RESET_PWD_API -> {
                if (values == null || tokenForgotPwd == null) {
                    return
                }
                containerLoading?.toVisible()
                presenter.onServerResetPasswordClicked(phone, tokenForgotPwd!!, values[1], values[2])
            }
            // Checks run in order, and the first failure shows its message and stops: phone,
            // password, confirmation, password equal to confirmation, display name, then the terms
            // flag in values[6]. Example: a phone, "abc" and "abd" stops at the equality check.
            ActionMode.REGISTER_API -> {
                if (values == null) {
                    return
                }

                // Assigned before validation, so a rejected form still leaves phone set to the
                // entered number.
                phone = values[0]

                if (values[0].isEmpty()) {
                    showErrorRequest(R.string.lb_missing_phone)
                    return
                }

                if (values[1].isEmpty()) {
                    showErrorRequest(R.string.lb_missing_password)
                    return
                }

                if (values[2].isEmpty()) {
                    showErrorRequest(R.string.lb_missing_confirm_password)
                    return
                }

                if (values[1] != values[2]) {
                    showErrorRequest(R.string.lb_missing_password_not_equal)
                    return
                }

                if (values[3].isEmpty()) {
                    showErrorRequest(R.string.lb_missing_display_name)
                    return
                }

                // The terms flag arrives as text; only the exact string "false" blocks, and any
                // other value passes.
                if (values[6] == "false") {
                    showErrorRequest(R.string.lb_check_term_condition)
                    return
                }

                containerLoading?.toVisible()
                // Indices 4 and 3 go out in that order, swapped against the list, so the
                // presenter's parameter order must match this call.
                presenter.prServerRegisterApi(
                    values[0],
                    values[1],
                    values[2],
                    values[4],
                    values[3],
                    values[5],
                    values[6]
                )
            }
            // Loads the page into bottomWebView, then slides the view up inside loginContainer
            // over 300 ms. Back, or a tap on clBottomWebView, slides it away.
            ActionMode.OPEN_TERM_CONDITIONS -> {
                bottomWebView?.initTermWebView(this, urlTerm)
                toggleInfoBottom(bottomWebView, loginContainer, true, 300)
            }
            ActionMode.OPEN_PRIVACY_POLICY -> {
                bottomWebView?.initPrivacyWebView(this, urlCondition)
                toggleInfoBottom(bottomWebView, loginContainer, true, 300)
            }
            else -> {
            }
        }
    }

    // Shows FORGOT_PWD_SCREEN; used when leaving the reset step and from the duplicate-account
    // dialog.
    private fun refreshResetForgotPassword() {
        data.typeHeader = CoreAdapter.TypeDetailChat.FORGOT_PWD_SCREEN
        refreshLayout()
    }

    // Fills the shared three-button dialog layout; the xxx marker in the text is replaced by the
    // phone in bold and parsed as HTML. Yes sends the forgot-password request. The middle button
    // closes the dialog, focuses edtPhone and shows the keyboard unless isOpenKeyboard says it is
    // already open. Cancel only closes the dialog, which is kept in the inherited dialog field.
    private fun displayConfirmForgotPassword(phone: String) {
        var message = this.resources.getString(R.string.lb_confirm_in_forgot_password)
        message = message.replace("xxx", "<b>$phone</b>")

        dialog = this.generateCustomizeDialog(R.layout.item_dialog_login)
        dialog?.let {
            it.show()
            val dialogTitle = it.findViewById<AppCompatTextView>(R.id.tvTitle)
            val dialogMessage = it.findViewById<AppCompatTextView>(R.id.tvMessage)
            val dialogPositiveContainer = it.findViewById<LinearLayout>(R.id.lnContainer1)
            val dialogNeutralContainer = it.findViewById<LinearLayout>(R.id.lnContainer2)
            val dialogNegativeContainer = it.findViewById<LinearLayout>(R.id.lnContainer3)

            val dialogPositiveButton = it.findViewById<AppCompatTextView>(R.id.tvDesc1)
            val dialogNeutralButton = it.findViewById<AppCompatTextView>(R.id.tvDesc2)
            val dialogNegativeButton = it.findViewById<AppCompatTextView>(R.id.tvDesc3)

            dialogTitle?.text = this.resources.getString(R.string.lb_title_forgot_password_dialog)
            dialogNegativeButton?.text = this.resources.getString(R.string.lb_cancel)
            dialogNeutralButton?.text = this.resources.getString(R.string.lb_action_edit_phone_number_dialog)
            dialogPositiveButton?.text = this.resources.getString(R.string.lb_action_yes_dialog)
            dialogMessage?.text = Html.fromHtml(message, 0)

            dialogPositiveContainer?.setOnClickListener { view ->
                dialog?.dismiss()
                presenter.onServerForgotPasswordClicked(phone)
            }

            dialogNeutralContainer?.setOnClickListener { view ->
                dialog?.dismiss()
                val tvEdit = it.findViewById<EditText>(R.id.edtPhone)
                tvEdit?.requestFocus()
                if (!isOpenKeyboard) {
                    vShowKeyboard()
                }
            }

            dialogNegativeContainer?.setOnClickListener { view -> dialog?.dismiss() }
        }
    }

    // Two-button variant of the same layout, shown for error 10016: the middle container is hidden
    // and the positive button switches to the forgot-password screen.
    private fun displayAccountHasBeenBlocked() {
        dialog = this.generateCustomizeDialog(R.layout.item_dialog_login)
        dialog?.let {
            it.show()
            val dialogTitle = it.findViewById<AppCompatTextView>(R.id.tvTitle)
            val dialogMessage = it.findViewById<AppCompatTextView>(R.id.tvMessage)
            val dialogPositiveContainer = it.findViewById<LinearLayout>(R.id.lnContainer1)
            val dialogNeutralContainer = it.findViewById<LinearLayout>(R.id.lnContainer2)
            val dialogNegativeContainer = it.findViewById<LinearLayout>(R.id.lnContainer3)

            val dialogPositiveButton = it.findViewById<AppCompatTextView>(R.id.tvDesc1)
            val dialogNegativeButton = it.findViewById<AppCompatTextView>(R.id.tvDesc3)

            dialogNeutralContainer?.toGone()
            dialogTitle?.text = this.resources.getString(R.string.lb_title_uh_oh_dialog)
            dialogNegativeButton?.text = this.resources.getString(R.string.lb_cancel)
            dialogPositiveButton?.text = this.resources.getString(R.string.lb_login_forgot_pwd)
            dialogMessage?.text = this.resources.getString(R.string.lb_120006)

            dialogPositiveContainer?.setOnClickListener { view ->
                dialog?.dismiss()
                data.typeHeader = CoreAdapter.TypeDetailChat.FORGOT_PWD_SCREEN
                refreshLayout()
            }

            dialogNegativeContainer?.setOnClickListener { view -> dialog?.dismiss() }
        }
    }

    private fun refreshLoginScreen() {
        data.typeHeader = CoreAdapter.TypeDetailChat.LOGIN_SCREEN
        refreshLayout()
    }

    // Three-button dialog for error 10002: positive goes to login, the middle button to forgot
    // password, and negative only closes.
    private fun displayDuplicateAccount() {
        dialog = this.generateCustomizeDialog(R.layout.item_dialog_login)
        dialog?.let {
            it.show()
            val dialogTitle = it.findViewById<AppCompatTextView>(R.id.tvTitle)
            val dialogMessage = it.findViewById<AppCompatTextView>(R.id.tvMessage)
            val dialogPositiveContainer = it.findViewById<LinearLayout>(R.id.lnContainer1)
            val dialogNeutralContainer = it.findViewById<LinearLayout>(R.id.lnContainer2)
            val dialogNegativeContainer = it.findViewById<LinearLayout>(R.id.lnContainer3)

            val dialogPositiveButton = it.findViewById<AppCompatTextView>(R.id.tvDesc1)
            val dialogNeutralButton = it.findViewById<AppCompatTextView>(R.id.tvDesc2)
            val dialogNegativeButton = it.findViewById<AppCompatTextView>(R.id.tvDesc3)

            dialogTitle?.text = this.resources.getString(R.string.lb_title_uh_oh_dialog)
            dialogNegativeButton?.text = this.resources.getString(R.string.lb_cancel)
            dialogNeutralButton?.text = this.resources.getString(R.string.lb_login_forgot_pwd)
            dialogPositiveButton?.text = this.resources.getString(R.string.lb_login_title)
            dialogMessage?.text = this.resources.getString(R.string.lb_100002)

            dialogPositiveContainer?.setOnClickListener { view ->
                dialog?.dismiss()
                refreshLoginScreen()
            }
            dialogNeutralContainer?.setOnClickListener { view ->
                dialog?.dismiss()
                refreshResetForgotPassword()
            }
            dialogNegativeContainer?.setOnClickListener { view -> dialog?.dismiss() }
        }
    }

    // Also hides the overlay that each server action showed.
    override fun hideProgress() {
        super.hideProgress()
        containerLoading?.toGone()
    }

    // Runs on every onResume, attaching a fresh LinearLayoutManager with predictive item
    // animations turned off, then rebinding the adapter.
    private fun applyListAuthenticationViews() {
        rc_data?.layoutManager = object : LinearLayoutManager(applicationContext) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        rc_data?.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    // While the bottom web view is shown, back only slides it away; otherwise it steps back
    // through the flow.
    override fun onBackPressed() {
        if (bottomWebView.visibility == View.GONE) vOnClickedBack()
        else toggleInfoBottom(bottomWebView, loginContainer, false, 300)
    }

    // Forgot and reset screens return to login; any other screen closes the activity with
    // RESULT_CANCELED.
    override fun vOnClickedBack() {
        when (data.typeHeader) {

            CoreAdapter.TypeDetailChat.FORGOT_PWD_SCREEN,
            CoreAdapter.TypeDetailChat.RESET_PWD_SCREEN-> {
                data.typeHeader = CoreAdapter.TypeDetailChat.LOGIN_SCREEN
                refreshLayout()
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    // Clearing this key lets the Only block in showErrorRequest run again on a later 3005 or 3006
    // error.
    override fun vForceResetProcessApi() {
        d("SUBCRIBE_LOGIC", "vForceResetProcessApi")
        Only.clearOnly("KEY_LOCK_SUBCRIBE_API")
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    // Handles a few codes here and passes the rest to the base class. 10007 reopens the
    // verify-code screen flagged with an error. 3005 and 3006 cancel all pending network calls.
    // Under an Only key limited to one run until vForceResetProcessApi clears it, they then
    // generate a new device id and request the subscription again. That branch returns before
    // releaseAction, so the holder stays blocked.
    override fun showErrorRequest(
        errorCode: Int,
        messageFromServer: String?,
        method: String,
        disposable: Observable<Any>?
    ) {
        if (errorCode == AppConstants.CodeActionActivityResult.ERROR_10007.code) {
            data.typeHeader = CoreAdapter.TypeDetailChat.VERIFY_CODE_SCREEN
            data.hasError = true
            refreshLayout()
        } else if (errorCode == AppConstants.CodeActionActivityResult.ERROR_3005.code
            || errorCode == AppConstants.CodeActionActivityResult.ERROR_3006.code) {
            d("SUBCRIBE_LOGIC", "pServerPerformGetSubscribe init")
            AndroidNetworking.forceCancelAll()
            Only.Builder("KEY_LOCK_SUBCRIBE_API", 1)
                .onDo {
                    d("SUBCRIBE_LOGIC", "pServerPerformGetSubscribe start")
                    presenter.pGenerateNewDeviceId()
                    presenter.pServerPerformGetSubscribe()
                }
                .run()
            return
        } else if (errorCode == AppConstants.CodeActionActivityResult.ERROR_10016.code) {
            displayAccountHasBeenBlocked()
        } else if (errorCode == AppConstants.CodeActionActivityResult.ERROR_10002.code) {
            displayDuplicateAccount()
        } else {
            super.showErrorRequest(errorCode, messageFromServer, method, disposable)
        }

        releaseAction()
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    // Reacts to a successful call by endpoint name, then calls releaseAction; names not listed
    // only release.
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        when(method) {
            "ENDPOINT_SERVER_LOGIN" -> {
                // Plain login records REQUEST_OPEN_LOGIN_SCREEN as the next step before closing
                // with RESULT_OK.
                AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.REQUEST_OPEN_LOGIN_SCREEN)
                setResult(Activity.RESULT_OK)
                finish()
            }
            "ENDPOINT_SERVER_LOGIN_GG", "ENDPOINT_SERVER_LOGIN_FB" -> {
                containerLoading.toGone()
                // The response body is decompressed to text; "0" selects
                // REQUEST_OPEN_REGISTER_SCREEN and any other text selects NONE.
                val isAnonymous = CommonStringUtils.decompress(message)
                if (isAnonymous == "0") {
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.REQUEST_OPEN_REGISTER_SCREEN)
                } else {
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NONE)
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
            "ENDPOINT_SERVER_FORGOT_PASSWORD" -> {
                data.typeHeader = CoreAdapter.TypeDetailChat.VERIFY_CODE_SCREEN
                refreshLayout()
            }
            "ENDPOINT_SERVER_RESET_PASSWORD" -> {
                data.typeHeader = CoreAdapter.TypeDetailChat.LOGIN_SCREEN
                refreshLayout()
                Toast.makeText(this, resources.getString(R.string.lb_update_new_password_for_reseting), Toast.LENGTH_SHORT).show()
            }
            "ENDPOINT_SERVER_SEND_VERIFY_CODE_FORGOT_PWD" -> {
                // The decompressed response is the token that RESET_PWD_API later sends; hasError
                // is cleared so the verify screen's error state does not carry over.
                tokenForgotPwd = CommonStringUtils.decompress(message)
                data.hasError = false
                data.typeHeader = CoreAdapter.TypeDetailChat.RESET_PWD_SCREEN
                refreshLayout()
            }
            "ENDPOINT_SERVER_REGISTER" -> {
                displayConfirmVerifyPhone()
            }
        }

        releaseAction()
    }

    // Shown after a successful register, with the stored phone in bold. Both buttons close the
    // dialog and finish registration: Verify passes false and Not now passes true to
    // processRegisterDone.
    private fun displayConfirmVerifyPhone() {
        var message = this.resources.getString(R.string.lb_confirm_in_forgot_password)
        message = message.replace("xxx", "<b>$phone</b>")

        dialog = this.generateCustomizeDialog(R.layout.item_dialog_login)
        dialog?.let {
            it.show()
            val dialogTitle = it.findViewById<AppCompatTextView>(R.id.tvTitle)
            val dialogMessage = it.findViewById<AppCompatTextView>(R.id.tvMessage)
            val dialogPositiveContainer = it.findViewById<LinearLayout>(R.id.lnContainer1)
            val dialogNeutralContainer = it.findViewById<LinearLayout>(R.id.lnContainer2)
            val dialogNegativeContainer = it.findViewById<LinearLayout>(R.id.lnContainer3)

            val dialogPositiveButton = it.findViewById<AppCompatTextView>(R.id.tvDesc1)
            val dialogNegativeButton = it.findViewById<AppCompatTextView>(R.id.tvDesc3)

            dialogNeutralContainer?.toGone()
            dialogTitle?.text = this.resources.getString(R.string.lb_action_verify_dialog)
            dialogNegativeButton?.text = this.resources.getString(R.string.lb_action_not_now_dialog)
            dialogPositiveButton?.text = this.resources.getString(R.string.lb_action_verify_dialog)
            dialogMessage?.text = Html.fromHtml(message, 0)

            dialogPositiveContainer?.setOnClickListener { view ->
                dialog?.dismiss()
                processRegisterDone(false)
            }

            dialogNegativeContainer?.setOnClickListener { view ->
                dialog?.dismiss()
                processRegisterDone(true)
            }
        }
    }

    // Stores notNow under the register endpoint key, clears the cached fields, and ends with
    // RESULT_OK after recording REQUEST_OPEN_REGISTER_SCREEN as the next step.
    private fun processRegisterDone(notNow: Boolean) {
        LocalConstant.updateCurrentData("ENDPOINT_SERVER_REGISTER", notNow)

        ListAuthenticationPartAdapter.ViewHolderAuthentication.resetCachedFields()
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.REQUEST_OPEN_REGISTER_SCREEN)
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Tells the holder at position 0 to release its blocking after a server reply. The
    // isInitialized check keeps the lateinit adapter untouched if a reply arrives before initData
    // has built it.
    private fun releaseAction() {
        if (this::adapter.isInitialized) {
            processChildViewHolder(rc_data, 0) { holder ->
                (holder as? ListAuthenticationPartAdapter.ViewHolderAuthentication)?.processReleaseBlocking()
            }
        }
    }

    // Resets state that outlives the instance: isScreenOpenLogin, the keyboard toggle listener,
    // the view holder's cached fields and the LOCKING_CREATE_MESSAGE Only key.
    override fun onDestroy() {
        super.onDestroy()
        isScreenOpenLogin = false
        keyboardToggleListener?.let { KeyboardUtils.removeKeyboardToggleListener(it) }
        keyboardToggleListener = null
        ListAuthenticationPartAdapter.ViewHolderAuthentication.resetCachedFields()
        Only.clearOnly("LOCKING_CREATE_MESSAGE")
    }

    // Runs the callback only on a laid-out holder. A null rc does nothing, and an empty adapter
    // returns at once. When findViewHolderForAdapterPosition yields null, the callback is skipped.
    private fun processChildViewHolder(rc: RecyclerView?, position: Int,
                                       callback: (holder: Any) -> Unit
    ) {
        d("TEST", "processVideoHolder 0")
        rc?.let { recyclerView ->
            d("TEST", "processVideoHolder 1")
            if (recyclerView.adapter?.itemCount == 0) {
                return
            }
            d("TEST", "processVideoHolder 2")
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            d("TEST", "processVideoHolder $holder")
            holder?.let { viewHolder ->
                callback(viewHolder)
            }
        }
    }

    // Logs out any existing Facebook session so each login starts without a token. It must run
    // before initAuthenticationAdapter because it creates callbackManager.
    private fun initFacebookSdk() {
        callbackManager = CallbackManager.Factory.create()

        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
    }

    // Facebook's manager sees every result first; only RC_SIGN_IN is parsed as a Google sign-in.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    // getResult throws ApiException when sign-in fails or is cancelled; that is logged with its
    // status code and nothing else happens. On success the overlay is shown and the ID token goes
    // to the presenter, but a null token sends nothing.
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            containerLoading.toVisible()
            d(TAG, "handleSignInResult hasIdToken= ${account?.idToken != null}")
            account?.idToken?.let { presenter.onServerLoginGGClicked(it) }
        } catch (e: ApiException) {
            w(TAG, "signInRessult:failed code=" + e.statusCode)
        }
    }

    // On every return to the screen, loads the cached Firebase token, rebinds the list and resumes
    // keyboard height tracking.
    override fun onResume() {
        super.onResume()
        presenter.pGetCacheFirebaseToken()
        applyListAuthenticationViews()
        keyboardHeightProvider?.onResume()

    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.onPause()
    }

    // Rerenders the whole list for the current typeHeader and re-arms the tap that closes the
    // bottom web view; needs the adapter to be initialized.
    fun refreshLayout() {
        adapter.notifyDataSetChanged()

        clBottomWebView?.setOnClickListener {
            toggleInfoBottom(bottomWebView, loginContainer, false, 300)
        }
    }

    // beginDelayedTransition must come before the visibility change so the framework records both
    // states and animates the target sliding from the bottom over duration ms; only target takes
    // part.
    private fun toggleInfoBottom(target: View, parent: ViewGroup, show: Boolean, duration: Long) {
        val transition = Slide(Gravity.BOTTOM).apply {
            setDuration(duration)
            addTarget(target)
            setInterpolator(DecelerateInterpolator())
        }

        TransitionManager.beginDelayedTransition(parent, transition)
        target.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Marks the screen as open and attaches a keyboard height listener that resizes rc_data.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isScreenOpenLogin = true
        keyboardHeightProvider = KeyboardHeightProvider(this)
        keyboardHeightProvider?.addKeyboardListener(object: KeyboardHeightProvider.KeyboardListener {
            override fun onHeightChanged(height: Int) {
                d(LoginActivity::class.java.simpleName.toString(), "onHeightChanged $height")

                val dm = DisplayMetrics()
                windowManager?.defaultDisplay?.getMetrics(dm)
                val screenHeight = dm.heightPixels

                Log.v("Keyboard checker", "Keyboard is open = ${height > 0}")

                // Only the register screen shrinks to sit above the keyboard; other screens, and
                // any screen with the keyboard closed, use the full height less padding. Example:
                // a 2000 px screen, an 800 px keyboard and 48 px big_padding give 1152 px on
                // register and 1952 px otherwise.
                if (height > 0) {
                    if (data.typeHeader == CoreAdapter.TypeDetailChat.REGISTER_SCREEN) {
                        rc_data?.layoutParams?.height = screenHeight - height - resources.getDimension(R.dimen.big_padding).toInt()
                    } else {
                        rc_data?.layoutParams?.height = screenHeight - resources.getDimension(R.dimen.big_padding).toInt()
                    }
                }
                else {
                    rc_data?.layoutParams?.height = screenHeight - resources.getDimension(R.dimen.big_padding).toInt()
                }
                // Changing layoutParams.height alone does not start a new layout pass, so one is
                // requested here.
                rc_data?.requestLayout()
            }
        })
    }

    // Uses the window token of the content root; returns without doing anything if that view is
    // missing.
    fun hideKeyboard(activity: Activity) {
        val rootView = activity.findViewById<View>(android.R.id.content) ?: return
        val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    // Supplies view_login, whose synthetic views such as rc_data, containerLoading and
    // bottomWebView this activity reads directly.
    override fun getContentViewId(): Int = R.layout.view_login
}
