/*
 * Validates the register form's confirm-password field once typing pauses. While that field has
 * focus, each text change cancels every pending callback on the holder's delayChecking queue and
 * posts a new check 500 ms later, so only the last keystroke of a burst is checked. The check
 * writes a message into lbError4, or clears both password labels when the two fields match. It
 * then asks the holder to recheck the register button.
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

class ConfirmPasswordTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(it: CharSequence?, start: Int, before: Int, count: Int) {
        if (it == null) {
            return
        }
        val edtPassword = root.findViewById(R.id.edt_confirm_password) as TextInputEditText?
        if (edtPassword != null) {
            // Text changes that arrive while the confirm field lacks focus schedule no check.
            if (edtPassword.isFocused) {
                Log.d(LoginActivity.TAG, "doingActionAuthentication edt_confirm_password")
                // Passing null drops all pending work on delayChecking, including a check queued
                // by the password watcher, which posts to the same queue.
                authentication.delayChecking.removeCallbacksAndMessages(null)
                authentication.delayChecking.postDelayed({
                    // Example with password "secret1": confirm "secret" has 6 characters but
                    // differs, so it gets the mismatch message. "secret1" clears both labels,
                    // "abc" gets the invalid-password message and "" gets the missing message.
                    if (it.length >= 6) {
                         val passEqualConfirmPass = it.toString() == root.findViewById<TextInputEditText>(R.id.edt_password).text.toString()
                        if (!passEqualConfirmPass) {

                            root.findViewById<AppCompatTextView>(R.id.lbError4).text = root.resources.getString(
                                R.string.lb_invalid_password_equal_register)

                        }else{
                            root.findViewById<AppCompatTextView>(R.id.lbError3)?.text = ""
                            root.findViewById<AppCompatTextView>(R.id.lbError4)?.text = ""

                        }
                    } else {
                           if (it.isEmpty()) {
                            root.findViewById<AppCompatTextView>(R.id.lbError4).text = root.resources.getString(
                                R.string.lb_missing_confirm_password)
                        } else {
                            root.findViewById<AppCompatTextView>(R.id.lbError4).text = root.resources.getString(
                                R.string.lb_invalid_password_register)
                        }
                    }
                    // Runs after every branch so the button state follows the label just written.
                    authentication.checkValidateRegisterButton(root)

                }, 500)
            }
        }

    }

    override fun afterTextChanged(s: Editable?) {
    }
}
