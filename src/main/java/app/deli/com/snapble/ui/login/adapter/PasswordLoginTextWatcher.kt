/*
 * Checks the login password field once the user pauses typing: while edt_password_login has focus,
 * each change cancels pending work on the holder's delayChecking handler and posts a check 500 ms
 * later. That check updates lbErrorLogin2 and then has the view holder recheck the button state.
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

class PasswordLoginTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            s != null -> {
                if (root.findViewById<TextInputEditText>(R.id.edt_password_login)?.isFocused == true) {
                    Log.d(LoginActivity.TAG, "doingActionAuthentication edt_password_login")
                    // Validate only once the user pauses typing
                    authentication.delayChecking.removeCallbacksAndMessages(null)
                    authentication.delayChecking.postDelayed({
                        when {
                            // Any non-empty text counts as valid here, with no minimum beyond one
                            // character; the field is read again and the error is cleared only if
                            // that read is non-empty too.
                            s.length >= 1 -> {
                                if (root.findViewById<TextInputEditText>(R.id.edt_password_login).text.toString()
                                        .isNotEmpty()
                                ) root.findViewById<AppCompatTextView>(R.id.lbErrorLogin2)?.text =
                                    ""
                            }
                            // Empty text shows the missing-password message, so deleting the last
                            // character brings the error back.
                            s.isEmpty() -> root.findViewById<AppCompatTextView>(R.id.lbErrorLogin2).text =
                                root.resources.getString(R.string.lb_missing_password)
                            else -> root.findViewById<AppCompatTextView>(R.id.lbErrorLogin2).text =
                                root.resources.getString(R.string.lb_invalid_password_register)
                        }
                        // Runs after the label update on every path, so the button check sees the
                        // current error text.
                        authentication.checkValidateRegisterButton(root)
                    }, 500)
                }
            }
        }
    }
}
