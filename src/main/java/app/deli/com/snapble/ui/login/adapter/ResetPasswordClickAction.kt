/*
 * Sends the new and confirm passwords to onClickAction as RESET_PWD_API, then asks the view holder
 * whether the reset call is valid and, if it is, calls stopAllBlocking.
 */
package app.deli.com.snapble.ui.login.adapter

import android.view.View
import app.deli.com.snapble.R
import com.google.android.material.textfield.TextInputEditText

class ResetPasswordClickAction(
    private val root: View,
    private val onClickAction: (ListAuthenticationPartAdapter.ActionMode, MutableList<String>) -> Unit,
    private val authentication: ListAuthenticationPartAdapter.ViewHolderAuthentication
) : Function0<Unit> {
    override fun invoke() {
        // The list is ordered: new password first, confirm password second.
        val data = mutableListOf<String>()
        data.add(root.findViewById<TextInputEditText>(R.id.edt_password_reset_pwd)?.text.toString())
        data.add(root.findViewById<TextInputEditText>(R.id.edt_confirm_password_reset_pwd)?.text.toString())
        // The action fires before validCallResetPasswordApi is checked, so it runs whatever that
        // check later returns.
        onClickAction(ListAuthenticationPartAdapter.ActionMode.RESET_PWD_API, data)
        // stopAllBlocking runs only when validCallResetPasswordApi(root) returns true.
        if (authentication.validCallResetPasswordApi(root)) {
            authentication.stopAllBlocking()
        }
    }
}
