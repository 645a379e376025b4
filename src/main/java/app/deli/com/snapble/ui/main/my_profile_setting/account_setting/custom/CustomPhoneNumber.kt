/*
 * Builds a phone-number input whose vCountryCode and vPhoneNumber views show only while the
 * EditText has focus. setText fills the field, drops focus and then attaches a watcher. That
 * watcher validates each later edit with checkPhoneNumber against AppConstants.currentUserPhone
 * and shows or hides tvError. isVerify toggles a verified label and a check icon, and hideAllViews
 * clears focus and hides the two views.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomPhoneNumber(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        inflate(context, R.layout.custom_phone_number, this)

        // initView ends by hiding the same views, so the control ends up in its unfocused look
        // either way.
        showNoneEditPhone()
        initView()
    }

    private fun initView() {
        // Gaining focus shows the two views and losing it hides them. The clearFocus calls in
        // setText and hideAllViews also reach this listener.
        findViewById<EditText>(R.id.edtPhoneNumber).setOnFocusChangeListener { view, b ->
            if (b) {
                showEditingPhone()
            } else {
                showNoneEditPhone()
            }
        }
        findViewById<View>(R.id.vCountryCode)?.toVisible()
        findViewById<View>(R.id.vPhoneNumber)?.toVisible()
        showNoneEditPhone()
    }

    fun showNoneEditPhone() {
        findViewById<View>(R.id.vCountryCode).apply {
            toGone()
        }
        findViewById<View>(R.id.vPhoneNumber).apply {
            toGone()
        }
    }

    fun showEditingPhone() {
        findViewById<View>(R.id.vCountryCode).apply {
            toVisible()
        }
        findViewById<View>(R.id.vPhoneNumber).apply {
            toVisible()
        }
    }

    fun setText(text: String) {
        findViewById<EditText>(R.id.edtPhoneNumber)?.setText(text)
        clearFocus()

        // The watcher is attached after the text is set, so the text set here is not validated and
        // only later edits are.
        findViewById<EditText>(R.id.edtPhoneNumber)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A disabled field is never validated, so no error appears while editing is off.
                if (findViewById<EditText>(R.id.edtPhoneNumber).isEnabled) {
                    // checkPhoneNumber runs twice, once to test and once for the message, and both
                    // calls get the same text and phone.
                    if (checkPhoneNumber(
                            s.toString(),
                            AppConstants.currentUserPhone
                        ).isNotEmpty()
                    ) {
                        findViewById<AppCompatTextView>(R.id.tvError).toVisible()
                        findViewById<AppCompatTextView>(R.id.tvError).text =
                            checkPhoneNumber(s.toString(), AppConstants.currentUserPhone)
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvError).toGone()
                    }
                }
            }
        })
    }

    fun isVerify(verify: Boolean) {
        if (verify) {
            findViewById<AppCompatTextView>(R.id.tvVerified)?.toVisible()
            findViewById<CustomIconChat>(R.id.icChecked)?.toVisible()
        } else {
            findViewById<AppCompatTextView>(R.id.tvVerified)?.toGone()
            findViewById<CustomIconChat>(R.id.icChecked)?.toGone()
        }
    }

    override fun hideAllViews() {
        findViewById<EditText>(R.id.edtPhoneNumber).clearFocus()
        findViewById<View>(R.id.vCountryCode)?.toGone()
        findViewById<View>(R.id.vPhoneNumber)?.toGone()
    }


    fun checkPhoneNumber(phone: String, oldPhone: String?): String {
        // Empty input gets its own message before the length is checked.
        if (phone.isEmpty()) return resources.getString(R.string.lb_missing_phone)
        return when {
            // Only lengths 9 and 10 pass. "12345678" (8) and "12345678901" (11) are rejected,
            // while a 10-character entry equal to oldPhone gets the same-as-old message. A null
            // oldPhone never matches.
            phone.length < 9 || phone.length > 10 -> {
                resources.getString(R.string.lb_invalid_phone_number_register)
            }
            phone == oldPhone -> {
                context.getString(R.string.lb_invalid_phone_same_old)
            }
            else -> "" // valid
        }
    }
}
