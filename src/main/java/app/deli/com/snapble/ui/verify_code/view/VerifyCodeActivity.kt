/*
 * A fragment screen that collects a four-digit code from a custom number keyboard and passes it to
 * the presenter, either to verify the current user's phone or to confirm a new phone number. The
 * target number is the KEY_NEW_PHONE argument when present, otherwise
 * AppConstants.currentUserPhone. getPassData copies the arguments into local data, and the
 * newPhone and isOpenFromForgotPassword getters read them back from there. A shared countdown
 * gates the resend link for 60 seconds. Codes rejected with ERROR_10007 are remembered so that
 * retyping one shows the error without a request, and success callbacks update the global
 * verification flags before leaving the screen.
 */
package app.deli.com.snapble.ui.verify_code.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomNumberKeyboard
import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor
import app.deli.com.snapble.ui.verify_code.presenter.VerifyCodePresenter
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import com.github.dhl.linkablelog.Log
import io.reactivex.Observable
import javax.inject.Inject

class VerifyCodeActivity : CoreFragment(), IVerifyCodeView {

    companion object {
        val TAG = "VerifyCodeActivity"
        private var openFromTag: String? = null
        /**
         * Kept in the companion, so it is shared by every instance. Null means no countdown is
         * running, which is the condition initTimerResendCode checks before starting one.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * Set to true in refreshLayout; nothing shown here sets it back to false.
         */
        var isOpenVerifyCode = false
        fun newInstance(): VerifyCodeActivity {
            return VerifyCodeActivity()
        }

    }

    @Inject
    lateinit var presenter: VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>

    /**
     * Codes the server rejected with ERROR_10007. It is cleared on resend, because a new code
     * makes old rejections irrelevant, and it may hold duplicates.
     */
    private val listErrorCode = ArrayList<String>()

    override fun getInflateView(): Int {
        return R.layout.view_verification
    }


    override fun getTagFragment(): String {
        return TAG
    }

    /**
     * Yields "" when the argument is missing or not a String. An empty value selects the
     * current-user path everywhere in this screen.
     */
    private val newPhone: String
        get() = getCurrentLocalData(AppConstants.KeyPassData.KEY_NEW_PHONE.name) as? String
                ?: ""

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initMenuTop() {

    }

    override fun initData() {
    }

    override fun initShrinkClick() {
    }

    /**
     * A missing KEY_NEW_PHONE stores null, which newPhone then turns into "".
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name,
                    it.getBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, false))
            updateCurrentData(AppConstants.KeyPassData.KEY_NEW_PHONE.name,
                    it.getString(AppConstants.KeyPassData.KEY_NEW_PHONE.name, null))
        }
    }

    /**
     * Defaults to false when the flag was never stored.
     */
    fun isOpenFromForgotPassword(): Boolean {
        return getCurrentLocalData(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name) as? Boolean
                ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends a code automatically only in the current-user flow, and only while that user is
        // unverified. When newPhone is set, nothing is sent here.
        if (newPhone.isEmpty() && AppConstants.currentUserIsVerifyPhone == ConstantsValue.BooleanValue.FALSE.value) {
            // The current phone is sent only when pGetUserPhone returns true.
            if (presenter.pGetUserPhone()) {
                presenter.pSendVerifyCode(AppConstants.currentUserPhone ?: "")
            }
        }
    }

    override fun showErrorRequest(errorCode: Int, messageFromServer: String?, method: String, disposable: Observable<Any>?) {
        // Stores the digits as they are displayed when the error arrives, so the keyboard handler
        // can reject the same code locally.
        if (errorCode == AppConstants.CodeActionActivityResult.ERROR_10007.code) {
            listErrorCode.add(verifyCode)
            view?.findViewById<AppCompatTextView>(R.id.lbErrorVerifyCode)?.run {
                toVisible(this)
            }
            return
        }
        // Every other error code goes to the base handling.
        super.showErrorRequest(errorCode, messageFromServer, method, disposable)
    }

    /**
     * Cancelling stops further ticks from touching this screen. Nulling the shared reference lets
     * the next instance start a fresh countdown.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun initTimerResendCode() {
        // If a countdown is already running, for example when refreshLayout runs again, it is kept
        // rather than restarted.
        if (countDownTimer == null)
            // Runs 60000 ms with one tick per 1000 ms. The label shows whole seconds by integer
            // division, so 45999 ms remaining displays as 45s.
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onFinish() {
                    Log.d(TAG, "initTimerResendCode onFinish")
                    // Cleared before the UI update so that a later resend can start a new
                    // countdown.
                    countDownTimer = null
                    view?.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.isClickable = true
                    context?.let {
                        view?.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.setTextColor(
                                ContextCompat.getColor(it, R.color.cl50))
                    }
                    view?.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.text =
                            Html.fromHtml(resources.getString(R.string.lb_text_resend_otp_title), Html.FROM_HTML_MODE_LEGACY)
                }

                override fun onTick(millisUntilFinished: Long) {
                    Log.d(TAG, "initTimerResendCode onTick")
                    // Re-disabled on every tick, so the resend link stays inactive for the whole
                    // countdown.
                    view?.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.isClickable = false
                    view?.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.text = "${resources.getString(R.string.lb_text_resend_code_in)} ${millisUntilFinished / 1000}s"
                    context?.let {
                        view?.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.setTextColor(
                                ContextCompat.getColor(it, R.color.cl51))
                    }
                }

            }.apply { start() }
    }

    /**
     * Joins the four cells in order. An empty cell adds nothing, while a missing view adds the
     * text "null".
     */
    private val verifyCode: String
        get() = "${view?.findViewById<AppCompatTextView>(R.id.edt1)?.text}" +
                "${view?.findViewById<AppCompatTextView>(R.id.edt2)?.text}" +
                "${view?.findViewById<AppCompatTextView>(R.id.edt3)?.text}" +
                "${view?.findViewById<AppCompatTextView>(R.id.edt4)?.text}"

    /**
     * Wires the back, skip, resend and keyboard handlers, fills in the description and starts the
     * resend countdown.
     */
    override fun refreshLayout() {

        view?.findViewById<CustomTouchableView>(R.id.ibBackSendOtp)?.setOnClickListener { vOnClickedBack() }

        hideBottom()
        isOpenVerifyCode = true
        // Resend hides the error, forgets rejected codes, starts the countdown and sends to the
        // same number that the verify path uses.
        view?.findViewById<AppCompatTextView>(R.id.tvResendOtp)?.setOnClickListener {
            resetStateHasErrorVerifyCode()
            listErrorCode.clear()
            initTimerResendCode()

            if (newPhone.isNotEmpty()) {
                presenter.pSendVerifyCode(newPhone)
            } else
                presenter.pSendVerifyCode(AppConstants.currentUserPhone
                        ?: "")
        }

        // Replaces the "xxx" placeholder in the description with the target number in bold, which
        // Html.fromHtml then renders.
        val phoneNumber = resources.getString(R.string.lb_verify_desc).replace("xxx", "<b>${
            if (newPhone.isNotEmpty()) newPhone else AppConstants.currentUserPhone
                    ?: ""
        }</b>")

        view?.findViewById<AppCompatTextView>(R.id.lbDesc)?.text =
                Html.fromHtml(phoneNumber, Html.FROM_HTML_MODE_LEGACY)
        view?.findViewById<AppCompatTextView>(R.id.lbSkip)?.setOnClickListener {

            vOnClickedBack()
        }

        initTimerResendCode()

        // Each digit fills the first blank cell, left to right. Once all four cells are filled,
        // further digits are ignored, and submission happens only when the fourth cell is filled.
        view?.findViewById<CustomNumberKeyboard>(R.id.csNumberKeyboard)?.onNumberClick { number ->


            if (view?.findViewById<AppCompatTextView>(R.id.edt1)?.text.isNullOrBlank()) {
                view?.findViewById<AppCompatTextView>(R.id.edt1)?.text = "$number"
            } else if (view?.findViewById<AppCompatTextView>(R.id.edt2)?.text.isNullOrBlank()) {
                view?.findViewById<AppCompatTextView>(R.id.edt2)?.text = "$number"
            } else if (view?.findViewById<AppCompatTextView>(R.id.edt3)?.text.isNullOrBlank()) {
                view?.findViewById<AppCompatTextView>(R.id.edt3)?.text = "$number"
            } else if (view?.findViewById<AppCompatTextView>(R.id.edt4)?.text.isNullOrBlank()) {
                view?.findViewById<AppCompatTextView>(R.id.edt4)?.text = "$number"

                // A code the server already rejected shows the error again without calling the
                // server.
                if (listErrorCode.contains(verifyCode)) {
                    view?.findViewById<AppCompatTextView>(R.id.lbErrorVerifyCode)?.run {
                        toVisible(this)
                    }
                } else if (newPhone.isNotEmpty()) {
                    // The new-phone flow sends the number together with the code as an update
                    // request. The current-user flow instead verifies the stored phone, and only
                    // when that phone is non-null.
                    presenter.pPerformServerPutNewPhone(AccountSettingRequest.UpdatePhoneParam(newPhone, verifyCode))
                } else
                    AppConstants.currentUserPhone?.let { presenter.pSendVerifyPhone(it, verifyCode) }

            }
        }

        // Clears the last filled cell, working right to left. Only clearing the fourth cell hides
        // the error label.
        view?.findViewById<CustomNumberKeyboard>(R.id.csNumberKeyboard)?.onBackSpaceClick {

            if (view?.findViewById<AppCompatTextView>(R.id.edt4)?.text?.isNotBlank() == true) {
                view?.findViewById<AppCompatTextView>(R.id.edt4)?.text = ""
                resetStateHasErrorVerifyCode()
            } else if (view?.findViewById<AppCompatTextView>(R.id.edt3)?.text?.isNotBlank() == true) {
                view?.findViewById<AppCompatTextView>(R.id.edt3)?.text = ""
            } else if (view?.findViewById<AppCompatTextView>(R.id.edt2)?.text?.isNotBlank() == true) {
                view?.findViewById<AppCompatTextView>(R.id.edt2)?.text = ""
            } else if (view?.findViewById<AppCompatTextView>(R.id.edt1)?.text?.isNotBlank() == true) {
                view?.findViewById<AppCompatTextView>(R.id.edt1)?.text = ""
            }
        }
    }

    private fun resetStateHasErrorVerifyCode() {
        view?.findViewById<AppCompatTextView>(R.id.lbErrorVerifyCode)?.run {
            toInvisible(this)
        }
    }

    /**
     * After verifying, the user is marked verified; then the flow opened with KEY_IS_OPEN_LOGIN
     * (after register) moves on, any other goes back.
     * After a phone update, the new number is stored and marked verified. The keyboard is hidden
     * for every method.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        // Dispatches on the method name compared as a string literal. Any other method only hides
        // the keyboard.
        if (method == "ENDPOINT_SERVER_VERIFY_PHONE") {
            AppConstants.updateCurrentUserIsVerifyPhone(ConstantsValue.BooleanValue.TRUE.value)
            // The argument passed in this branch is always true, because the same check has just
            // returned true.
            if (isOpenFromForgotPassword()) {
                vProcessVerifyCodeSuccess(isOpenFromForgotPassword())
            } else {
                vOnClickedBack()
            }
        } else if (method == "ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE") {
            // The new number becomes the current user's phone before the screen is left.
            AppConstants.updateCurrentUserPhone(newPhone)
            AppConstants.updateCurrentUserIsVerifyPhone(ConstantsValue.BooleanValue.TRUE.value)
            vOnClickedBack()
        }

        // Runs after either branch and for methods that match neither.
        vHideKeyboard()

    }
}
