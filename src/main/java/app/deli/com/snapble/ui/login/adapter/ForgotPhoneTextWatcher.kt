/*
 * Checks the forgot-password phone field once typing pauses for 500 ms. While that field has
 * focus, each change cancels all pending work on the holder's shared delayChecking queue and posts
 * one new check. That check sets or clears lbErrorForgotPwd1 and then asks the holder to recheck
 * the register button.
 */
package app.deli.com.snapble.ui.login.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.view.LoginActivity

import com.github.dhl.linkablelog.Log
import com.google.android.material.textfield.TextInputEditText

class ForgotPhoneTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(it: CharSequence?, start: Int, before: Int, count: Int) {
        if (it == null) {
            return
        }
        val edtForgotPhone = root.findViewById(R.id.edt_phone_forgot_pwd) as TextInputEditText?
        if (edtForgotPhone != null && edtForgotPhone.isFocused) {
            Log.d(LoginActivity.TAG, "doingActionAuthentication edt_phone_forgot_pwd")
            authentication.delayChecking.removeCallbacksAndMessages(null)

            authentication.delayChecking.postDelayed({
                // Only emptiness is tested, so any text of one or more characters, even " ",
                // clears the error label.
                if (it.isEmpty()) {
                    root.findViewById<AppCompatTextView>(R.id.lbErrorForgotPwd1)?.text = root.resources.getString(
                        R.string.lb_missing_phone)
                } else {
                    root.findViewById<AppCompatTextView>(R.id.lbErrorForgotPwd1)?.text = ""
                }
                authentication.checkValidateRegisterButton(root)
            }, 500)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
