/*
 * Checks the login phone field once the user pauses typing: while edt_phone_login has focus, each
 * change cancels pending work on the holder's delayChecking handler and posts a check 500 ms
 * later. That check writes into lbErrorLogin1 and then has the view holder recheck the button
 * state.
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

class PhoneLoginTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            s != null -> {
                if (root.findViewById<TextInputEditText>(R.id.edt_phone_login)?.isFocused == true) {
                    Log.d(LoginActivity.TAG, "doingActionAuthentication edt_phone_login")
                    // Validate only once the user pauses typing
                    authentication.delayChecking.removeCallbacksAndMessages(null)
                    authentication.delayChecking.postDelayed({
                        when {
                            // Only length is tested, not the kind of characters; for example,
                            // "12345678" (length 8) gets the invalid-phone message and any nine
                            // characters clear it.
                            s.length >= 9 -> root.findViewById<AppCompatTextView>(R.id.lbErrorLogin1)?.text =
                                ""
                            // Reached only for empty text, giving the missing-phone message
                            // instead of the invalid one.
                            s.isEmpty() -> root.findViewById<AppCompatTextView>(R.id.lbErrorLogin1)?.text =
                                root.resources.getString(R.string.lb_missing_phone)
                            else -> root.findViewById<AppCompatTextView>(R.id.lbErrorLogin1)?.text =
                                root.resources.getString(R.string.lb_invalid_phone_number_register)
                        }
                        // Called after every branch so the button reflects the label just set.
                        authentication.checkValidateRegisterButton(root)
                    }, 500)
                }
            }
        }
    }
}
