/*
 * Screen where the user enters a phone number and asks for a verification code to be sent to it.
 * The submit button is enabled only while the input has at least 10 characters. Pressing it opens
 * a confirmation dialog. Confirming stores the number and asks the presenter to send the code. The
 * presenter's answer comes back through vRefreshApiResponse, keyed by endpoint name. On success
 * the code screen opens with the stored number. On ERROR_10011 a dialog offers to log in instead.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.view

import android.text.Editable
import android.text.TextWatcher
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import app.deli.com.snapble.ui.main.explore.custom.StateButtonExplore
import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.VerifyPhonePresenter
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class VerifyPhoneFragment : CoreFragment(), IVerifyPhoneView {

    /**
     * The presenter is lateinit, so it must be injected before initPresenter or removePresenter
     * run; reaching it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>

    companion object {
        // Key under which the phone number is saved with updateCurrentData and read back by
        // getPhoneNumber.
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        val TAG: String = VerifyPhoneFragment::class.java.simpleName

        fun newInstance() = VerifyPhoneFragment()
    }

    override fun getPassData() {
        arguments?.let {
            // The number is null when the argument is absent, and that null is still passed to
            // updateCurrentData.
            val currentNewPhone = it.getString(AppConstants.KeyPassData.KEY_NEW_PHONE.name, null)
            updateCurrentData(KEY_PHONE_NUMBER, currentNewPhone)
        }
    }

    override fun getInflateView(): Int {
        return R.layout.layout_verify_phone_number_fragment
    }

    override fun initData() {

    }

    override fun initShrinkClick() {

    }

    override fun initMenuTop() {

    }

    override fun getTagFragment(): String {
        return TAG
    }

    private fun getPhoneNumber(): String? {
        // Returns null when nothing is stored under the key, or when the stored value is null.
        return getCurrentLocalData(KEY_PHONE_NUMBER) as String?
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun refreshLayout() {
        // The field is filled only when a number is stored, so a null value leaves whatever text
        // it already has.
        getPhoneNumber()?.let {
            requireView().findViewById<TextInputEditText>(R.id.edt_verify_phone_number)?.setText(
                it
            )
        }

    }

    override fun initListener() {
        requireView().findViewById<CustomTouchableView>(R.id.icBackVerifyPhone)?.setOnClickListener {
            vOnClickedBack()
        }

        requireView().findViewById<CustomButtonExplore>(R.id.btnSubmit)?.setOnClickListener {
            showVerifyPhoneDialog()
        }

        // The input is validated after every edit, so the button state always follows the current
        // text.
        requireView().findViewById<TextInputEditText>(R.id.edt_verify_phone_number)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // For a null Editable, toString gives "null", which has 4 characters and so
                    // disables the button.
                    validateSubmitPhoneNumber(s.toString())
                }
            })
    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        // Results are matched by the literal endpoint name. Any other method or result code, or a
        // result that is not an Int, does nothing.
        when (method) {
            "ENDPOINT_SERVER_SEND_VERIFY_CODE" -> {
                when (result as? Int) {
                    // getPhoneNumber returns the number saved in the dialog's confirm action just
                    // before the request was sent.
                    AppConstants.CodeActionActivityResult.API_SUCCESS.code -> vOpenVerifyCodeScreen(false, getPhoneNumber())
                    // Phone number is already registered
                    AppConstants.CodeActionActivityResult.ERROR_10011.code -> showRegisteredPhoneNumberDialog()
                }
            }
        }
    }

    private fun validateSubmitPhoneNumber(phoneNumber: String) {
        // Only the length is checked, not the content. "0123456789" (10 characters) enables the
        // button, while "012345678" (9 characters) disables it.
        if (phoneNumber.length >= 10) {
            requireView().findViewById<CustomButtonExplore>(R.id.btnSubmit)
                ?.changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE.stateId)
            requireView().findViewById<CustomButtonExplore>(R.id.btnSubmit)?.clickableState(true)
        } else {
            requireView().findViewById<CustomButtonExplore>(R.id.btnSubmit)
                ?.changeStateButton(StateButtonExplore.ROUND_CORNER_CIRCLE_CLOSED.stateId)
            requireView().findViewById<CustomButtonExplore>(R.id.btnSubmit)?.clickableState(false)
        }
    }

    private fun showVerifyPhoneDialog() {
        val phoneNumber =
            requireView().findViewById<TextInputEditText>(R.id.edt_verify_phone_number)?.text.toString()
        val title = resources.getString(R.string.lb_verify_your_phone_number)
        val message = resources.getString(R.string.lb_text_send_phone_number_to_xx)
        CustomDialogChat.showVerifyPhoneNumberDialog(
            context,
            title,
            message.replace("xx", phoneNumber)
        ) {
            // The number is stored before the request is sent, so the success branch of
            // vRefreshApiResponse opens the code screen with this number.
            updateCurrentData(KEY_PHONE_NUMBER, phoneNumber)
            presenter.pSendVerifyCode(phoneNumber)
        }
    }

    private fun showRegisteredPhoneNumberDialog() {
        // The call takes a title, a message, three button labels and three callbacks. Only the
        // second callback acts: it opens the login screen and passes this fragment's TAG.
        CustomDialogChat.showReceiveOTPDialog(
            context,
            resources.getString(R.string.lb_text_error_server),
            resources.getString(R.string.lb_text_registered_phone),
            resources.getString(R.string.lb_action_edit_phone_number_dialog),
            resources.getString(R.string.lb_text_log_in),
            resources.getString(R.string.lb_cancel), {

            }, {
                vOpenLoginScreen(false, TAG)
            }, {

            })
    }
}
