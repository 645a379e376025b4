/*
 * Checks the reset form's new-password field once the user pauses typing, writing into
 * lbErrorReset1 and, when both fields match, also clearing lbErrorReset2. Each change in the
 * focused field cancels pending work on the holder's delayChecking handler and posts a check 500
 * ms later. The confirm field is read from root when the check runs, and the view holder rechecks
 * the register button afterwards.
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

class PasswordResetTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            s != null -> {
                // Text changes while this field lacks focus schedule nothing.
                if (root.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.isFocused == true) {
                    Log.d(LoginActivity.TAG, "doingActionAuthentication edt_password_reset_pwd")
                    // Validate only once the user pauses typing
                    authentication.delayChecking.removeCallbacksAndMessages(null)
                    authentication.delayChecking.postDelayed({
                        when {
                            // Six characters is the minimum; for example, "abc12" (length 5) shows
                            // the invalid-password message.
                            s.length >= 6 -> {
                                when {
                                    // Both labels are cleared only when the confirm field is
                                    // non-empty and equal to this text; for example, "secret1" in
                                    // both fields clears both.
                                    s.toString() == root.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd).text.toString()
                                            && root.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd).text.toString().isNotEmpty() -> {
                                        root.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text = ""
                                        root.findViewById<AppCompatTextView>(R.id.lbErrorReset2)?.text = ""
                                    }
                                    else -> {
                                        // On a mismatch or an empty confirm field only this
                                        // field's label is cleared; lbErrorReset2 keeps whatever
                                        // the confirm watcher last wrote.
                                        root.findViewById<AppCompatTextView>(R.id.lbErrorReset1).text = ""
                                    }
                                }

                            }
                            // Empty text and lengths 1 to 5 show the same invalid-password
                            // message; this field has no separate missing-password text.
                            s.isEmpty() -> root.findViewById<AppCompatTextView>(R.id.lbErrorReset1).text =
                                root.resources.getString(R.string.lb_invalid_password_register)
                            else -> root.findViewById<AppCompatTextView>(R.id.lbErrorReset1).text =
                                root.resources.getString(R.string.lb_invalid_password_register)
                        }
                        // Runs after every branch so the button check sees the updated labels.
                        authentication.checkValidateRegisterButton(root)
                    }, 500)
                }
            }
        }
    }
}
