package app.deli.com.snapble.ui.login

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The way into a session for the tests of other screens: the login screen's own form. */
object SignIn {

    /** Opens the login screen on its login (else register) form with the device subscribed (as the push token's arrival does). */
    fun open(loginForm: Boolean = true): LoginActivity {
        val app = AppHost.start()
        val intent = Intent(app, LoginActivity::class.java).putExtra(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, loginForm)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // The screen's own start (its subscribe, a new device id after a 3005) settles first.
        AppHost.settle(1)
        AppConstants.updateCurrentAccessKey("")
        login.presenter.pServerPerformGetSubscribe()
        AppHost.waitFor { AppConstants.getCurrentAccessKey().ifEmpty { null } }
        return login
    }

    fun LoginActivity.login(phone: String, password: String) {
        AppHost.waitFor { findViewById<TextView>(R.id.edt_phone_login) }.text = phone
        findViewById<TextView>(R.id.edt_password_login)!!.text = password
        tap(findViewById(R.id.btnLogin)!!)
    }

    /** A CustomButtonExplore takes its taps on its inner button, once the form enables it. */
    fun tap(button: View) {
        val inner = button.findViewById<View>(R.id.btnChild)!!
        AppHost.waitFor { inner.takeIf { it.isEnabled } }.performClick()
    }

    fun newPhone() = "09" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** Fills in and sends the register form (the terms box ticked last). */
    fun register(phone: String): LoginActivity {
        val login = open(false)
        AppHost.waitFor { login.findViewById<TextView>(R.id.edt_phone) }.text = phone
        for ((id, text) in listOf(R.id.edt_password to "pw123456", R.id.edt_confirm_password to "pw123456", R.id.edt_name to "New User")) {
            login.findViewById<TextView>(id)!!.text = text
        }
        // The terms box ticked last, after a moment, once the form has checked the fields.
        AppHost.settle(1)
        login.findViewById<CheckBox>(R.id.cb_term_condition)!!.performClick()
        AppHost.show(login, "register")
        tap(login.findViewById(R.id.btnShimmerRegister)!!)
        return login
    }

    /** Registers a new user, answers the verify-phone question ([verifyNow]) and starts the main screen as the app then does. */
    fun registered(verifyNow: Boolean): MainActivity {
        val login = register(newPhone())
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(if (verifyNow) R.id.lnContainer1 else R.id.lnContainer3)!!.performClick()
        return Robolectric.buildActivity(MainActivity::class.java, Intent(login, MainActivity::class.java)).setup().get()
    }

    /** Signs seed user [n] in and starts the main screen with [intent]'s extras, as the app does after login. */
    fun main(n: Int = 1, intent: Intent = Intent()): MainActivity {
        val login = open()
        login.login("090000010$n", "seedpass$n")
        AppHost.waitFor { login.isFinishing.takeIf { it } }
        intent.setClass(login, MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The last code the API stand-in "sent" to [phone], from its log. */
    fun sentCode(phone: String): String? = File("target/stubapi/server.log").takeIf { it.exists() }
        ?.readLines()?.lastOrNull { it.startsWith("stubapi: code for $phone: ") }?.substringAfterLast(' ')
}
