/*
 * Checks the reset form's confirm-password field once the user pauses typing, writing the result
 * into lbErrorReset2 and then asking the view holder to recheck the register button. Each change
 * in the focused field cancels whatever is pending on the holder's delayChecking handler and posts
 * a fresh check 500 ms later, so a burst of keystrokes yields one check. The check reads the first
 * password field from root when it runs, not when the key was typed.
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

class ConfirmPasswordResetTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            s != null -> {
                // Text changes while this field lacks focus are ignored, so nothing is scheduled
                // for them.
                if (root.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.isFocused == true) {
                    Log.d(LoginActivity.TAG, "doingActionAuthentication edt_confirm_password_reset_pwd")
                    // Validate only once the user pauses typing
                    authentication.delayChecking.removeCallbacksAndMessages(null)
                    // removeCallbacksAndMessages(null) clears every pending callback on
                    // delayChecking, including checks posted by the other watchers that use the
                    // same handler.
                    authentication.delayChecking.postDelayed({
                        when {
                            // Order matters: length 6 or more is tested first, so the empty branch
                            // is reached only at length 0 and lengths 1 to 5 fall to the else
                            // message.
                            s.length >= 6 -> {
                                when {
                                    // A match clears lbErrorReset1 too, the label for the first
                                    // password field; for example, "abc123" in both fields leaves
                                    // both labels blank.
                                    s.toString() == root.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd).text.toString() -> {
                                        root.findViewById<AppCompatTextView>(R.id.lbErrorReset1)?.text = ""
                                        root.findViewById<AppCompatTextView>(R.id.lbErrorReset2)?.text = ""
                                    }
                                    else -> root.findViewById<AppCompatTextView>(R.id.lbErrorReset2).text =
                                        root.resources.getString(R.string.lb_invalid_password_equal_register)
                                }
                            }
                            s.isEmpty() -> root.findViewById<AppCompatTextView>(R.id.lbErrorReset2).text =
                                root.resources.getString(R.string.lb_missing_confirm_password)
                            else -> root.findViewById<AppCompatTextView>(R.id.lbErrorReset2).text =
                                root.resources.getString(R.string.lb_invalid_password_register)
                        }
                        // Runs after every branch, so the button check always sees the label just
                        // written.
                        authentication.checkValidateRegisterButton(root)
                    }, 500)
                }
            }
        }
    }
}
