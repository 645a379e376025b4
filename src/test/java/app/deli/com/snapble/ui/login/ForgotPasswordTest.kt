/*
 * Resets a seed user's password through the login screen's forgot-password form and then logs in
 * with the new one. The code is read from the API server's log, compared with whatever code that
 * log held before, and typed on the screen's own number keyboard.
 */
package app.deli.com.snapble.ui.login

import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.login.SignIn.login
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Forgot password: phone -> code sent -> code typed -> new password -> log in with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForgotPasswordTest {

    @Test
    fun codeFromTheTextResetsThePassword() {
        val phone = "0900000103"
        val login = SignIn.open()
        // The last code logged before the request, or null, so the wait below only takes a code
        // sent after it.
        val before = SignIn.sentCode(phone)
        AppHost.waitFor { login.findViewById<View>(R.id.lb_forgot_pwd) }.performClick()
        AppHost.waitFor { login.findViewById<TextView>(R.id.edt_phone_forgot_pwd) }.text = phone
        AppHost.show(login, "forgot_password")
        SignIn.tap(login.findViewById(R.id.btnShimmerForgot)!!)
        // The first choice of the confirm dialog sends the code.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.also { AppHost.show(it, "forgot_confirm_dialog") }.findViewById<View>(R.id.lnContainer1)!!.performClick()
        val code = AppHost.waitFor { SignIn.sentCode(phone)?.takeIf { it != before } }
        AppHost.waitFor { login.findViewById<View>(R.id.csNumberKeyboard) }
        AppHost.show(login, "verify_code")
        for (digit in code) {
            // Each key of the number keyboard is found by its resource name: digit 7 maps to
            // tvNumber7.
            val key = login.resources.getIdentifier("tvNumber$digit", "id", login.packageName)
            AppHost.waitFor { login.findViewById<View>(R.id.csNumberKeyboard)?.findViewById<View>(key) }.performClick()
        }
        // The screen's header type turning to RESET_PWD_SCREEN shows the code was accepted.
        AppHost.waitFor { login.data.typeHeader.takeIf { it == CoreAdapter.TypeDetailChat.RESET_PWD_SCREEN } }
        AppHost.waitFor { login.findViewById<View>(R.id.btnShimmerReset) }
        AppHost.show(login, "reset_password")
        // The new password is the same one the other tests use for this phone, so their later
        // logins still match.
        for ((id, text) in listOf(R.id.edt_code_reset_pwd to code, R.id.edt_password_reset_pwd to "seedpass3", R.id.edt_confirm_password_reset_pwd to "seedpass3")) {
            AppHost.waitFor { login.findViewById<TextView>(id) }.text = text
        }
        SignIn.tap(login.findViewById(R.id.btnShimmerReset)!!)
        AppHost.waitFor { login.data.typeHeader.takeIf { it == CoreAdapter.TypeDetailChat.LOGIN_SCREEN } }
        login.login(phone, "seedpass3")
        // The login screen finishing shows the new password signed in.
        AppHost.waitFor { login.isFinishing.takeIf { it } }
    }
}
