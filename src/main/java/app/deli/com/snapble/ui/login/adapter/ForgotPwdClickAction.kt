/*
 * Passes the forgot-password phone number to onClickAction as FORGOT_PWD_API; while that field
 * reads as empty, nothing is sent.
 */
package app.deli.com.snapble.ui.login.adapter

import android.view.View
import app.deli.com.snapble.R
import com.google.android.material.textfield.TextInputEditText

class ForgotPwdClickAction(
    private val root: View,
    private val onClickAction: (ListAuthenticationPartAdapter.ActionMode, MutableList<String>) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (root.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.text.toString().isNotEmpty()) {
            val data = mutableListOf<String>()
            // The list holds exactly one element, the phone text, read again from the view.
            data.add(root.findViewById<TextInputEditText>(R.id.edt_phone_forgot_pwd)?.text.toString())
            onClickAction(ListAuthenticationPartAdapter.ActionMode.FORGOT_PWD_API, data)
        }
    }
}
