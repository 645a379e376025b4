/*
 * Starts Google sign-in by passing LOGIN_GG with an empty data list; no field is read.
 */
package app.deli.com.snapble.ui.login.adapter

class GoogleLoginClickAction(private val onClickAction: (ListAuthenticationPartAdapter.ActionMode, MutableList<String>) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onClickAction(ListAuthenticationPartAdapter.ActionMode.LOGIN_GG, mutableListOf<String>())
    }
}
