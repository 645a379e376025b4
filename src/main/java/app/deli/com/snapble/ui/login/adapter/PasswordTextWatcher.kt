/*
 * Validates the register password field once typing pauses, sharing its debounce queue with the
 * confirm-password watcher. While the password field has focus, each change cancels all pending
 * callbacks on delayChecking and posts a check 500 ms later. That check writes a message into
 * lbError3, or clears both password labels when the two fields agree. It then asks the holder to
 * recheck the register button.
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

class PasswordTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(it: CharSequence?, start: Int, before: Int, count: Int) {
        if (it == null) {
            return
        }

        val edtPassword = root.findViewById(R.id.edt_password) as TextInputEditText?
        if (edtPassword != null) {
            if (edtPassword.isFocused) {
                Log.d(LoginActivity.TAG, "doingActionAuthentication edt_password")
                // Because the queue is shared, this also cancels a pending confirm-field check, so
                // only the most recent field's check runs.
                authentication.delayChecking.removeCallbacksAndMessages(null)
                authentication.delayChecking.postDelayed({
                    val length = it.length

                    if (length >= 6) {
                        val passwordConfirm = root.findViewById(R.id.edt_confirm_password) as TextInputEditText

                        val passEqualConfirmPass = it.toString() == passwordConfirm.text.toString()
                        // An empty confirm field counts as a mismatch, so a valid password typed
                        // first still shows the mismatch message in lbError3. Example: "secret1"
                        // with confirm "" or "secret2" shows the message, and with confirm
                        // "secret1" both labels clear.
                        if (!passEqualConfirmPass || passwordConfirm.text.toString().isEmpty()){


                            root.findViewById<AppCompatTextView>(R.id.lbError3).text = root.resources.getString(
                                R.string.lb_invalid_password_equal_register)

                        }else{
                            root.findViewById<AppCompatTextView>(R.id.lbError3)?.text = ""
                            root.findViewById<AppCompatTextView>(R.id.lbError4)?.text = ""

                        }

                    } else {
                           // Under 6 characters, "" gets the missing-password text while "abc"
                           // gets the invalid-password text.
                           if (it.isEmpty()) {
                            root.findViewById<AppCompatTextView>(R.id.lbError3).text = root.resources.getString(
                                R.string.lb_missing_password)
                        } else {
                            root.findViewById<AppCompatTextView>(R.id.lbError3).text = root.resources.getString(
                                R.string.lb_invalid_password_register)
                        }
                    }

                    // Runs after every branch so the register button tracks the label just
                    // written.
                    authentication.checkValidateRegisterButton(root)
                }, 500)
            }
        }

    }

    override fun afterTextChanged(s: Editable?) {
    }
}
