/*
 * Checks the display-name field once the user pauses typing: while edt_name has focus, each change
 * cancels pending work on the holder's delayChecking handler and posts a check 500 ms later. That
 * check writes the result into lbError2 and then asks the view holder to recheck the register
 * button.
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

class NameTextWatcher(
    private val root: View,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            s != null -> {
                if (root.findViewById<TextInputEditText>(R.id.edt_name)?.isFocused == true) {
                    Log.d(LoginActivity.TAG, "doingActionAuthentication edt_name")
                    // Validate only once the user pauses typing
                    authentication.delayChecking.removeCallbacksAndMessages(null)
                    authentication.delayChecking.postDelayed({
                        when {
                            // Three or more characters clear the error; for example, "Al" (length
                            // 2) gets the invalid-name message and "" gets the missing-name
                            // message.
                            s.length >= 3 -> root.findViewById<AppCompatTextView>(R.id.lbError2)?.text =
                                ""
                            // Reached only for length 0, because the length test above catches
                            // every longer text.
                            s.isEmpty() -> root.findViewById<AppCompatTextView>(R.id.lbError2)?.text =
                                root.resources.getString(R.string.lb_missing_display_name)
                            else -> root.findViewById<AppCompatTextView>(R.id.lbError2)?.text =
                                root.resources.getString(R.string.lb_invalid_name_register)
                        }
                        // Called after every branch, so the button state follows the label just
                        // written.
                        authentication.checkValidateRegisterButton(root)
                    }, 500)
                }
            }
        }
    }
}
