/*
 * Copies each keystroke of the login, register, forgot-password and reset forms into static fields
 * on ViewHolderAuthentication, picking the field by the type number given at construction. The
 * typed values therefore sit in one shared place that outlives any single view. For types 1, 3, 4,
 * 8 and 9 the watcher also shows the end icon of the matching TextInputLayout only while the text
 * is not blank. Each instance serves one field, and a type outside 0 to 10 matches no branch and
 * does nothing.
 */
package app.deli.com.snapble.ui.login.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.deli.com.snapble.R

import com.google.android.material.textfield.TextInputLayout

class CurrentPressingTextWatcher(
    private val type: Int,
    private val root: View
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }


    // Caches the current text of the input field selected by type
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: a watcher built with type 5 writes each new text into cRegisterPhone, while
        // type 3 writes cRegisterPass and also toggles the icon of til_edt_password.
        when (type) {
            0 -> ListAuthenticationPartAdapter.ViewHolderAuthentication.cLoginPhone = s.toString()
            1 -> {
                // The ?. skips the update when root has no such layout. Text of only spaces counts
                // as blank and hides the icon, while "a" shows it.
                root.findViewById<TextInputLayout>(R.id.til_edt_password_login)
                    ?.isEndIconVisible =
                    (! s.toString().isNullOrBlank())

                // The icon is updated before the text is stored, and both see the same s.
                ListAuthenticationPartAdapter.ViewHolderAuthentication.cLoginPass = s.toString()
            }

            2 -> ListAuthenticationPartAdapter.ViewHolderAuthentication.cRegisterName = s.toString()
            3 -> {
                root.findViewById<TextInputLayout>(R.id.til_edt_password)
                    ?.isEndIconVisible =
                    (! s.toString().isNullOrBlank())
                ListAuthenticationPartAdapter.ViewHolderAuthentication.cRegisterPass = s.toString()
            }

            4 -> {
                root.findViewById<TextInputLayout>(R.id.til_edt_confirm_password)
                    ?.isEndIconVisible =
                    (! s.toString().isNullOrBlank())
                ListAuthenticationPartAdapter.ViewHolderAuthentication.cRegisterConfirmPass = s.toString()
            }

            5 -> ListAuthenticationPartAdapter.ViewHolderAuthentication.cRegisterPhone = s.toString()
            6 -> ListAuthenticationPartAdapter.ViewHolderAuthentication.cForgotPhone = s.toString()
            7 -> ListAuthenticationPartAdapter.ViewHolderAuthentication.cResetCode = s.toString()

            8 -> {
                root.findViewById<TextInputLayout>(R.id.til_edt_password_reset_pwd)
                    ?.isEndIconVisible =
                    (! s.toString().isNullOrBlank())
                ListAuthenticationPartAdapter.ViewHolderAuthentication.cResetPass = s.toString()
            }

            9 -> {
                root.findViewById<TextInputLayout>(R.id.til_edt_confirm_password_reset_pwd)
                    ?.isEndIconVisible =
                    (! s.toString().isNullOrBlank())
                ListAuthenticationPartAdapter.ViewHolderAuthentication.cResetConfirmPass = s.toString()
            }
            10 -> ListAuthenticationPartAdapter.ViewHolderAuthentication.cRegisterCode = s.toString()
        }

    }

    override fun afterTextChanged(s: Editable?) {
    }
}
