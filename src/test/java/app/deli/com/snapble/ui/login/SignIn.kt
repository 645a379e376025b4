package app.deli.com.snapble.ui.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.robolectric.Robolectric
import java.io.File

/** The way into a session for the tests of other screens: the login screen's own form. */
object SignIn {

    /** Opens the login screen on its login form with the device subscribed (as the push token's arrival does). */
    fun open(): LoginActivity {
        val app = AppHost.start()
        val intent = Intent(app, LoginActivity::class.java).putExtra(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, true)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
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

    /** Signs seed user [n] in and starts the main screen with [intent]'s extras, as the app does after login. */
    fun main(n: Int = 1, intent: Intent = Intent()): MainActivity {
        val login = open()
        login.login("090000010$n", "seedpass$n")
        AppHost.waitFor { login.isFinishing.takeIf { it } }
        intent.setClass(login, MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The last code the API stand-in "sent" to [phone], from its log (dev server or the Maven run's, whichever is newer). */
    fun sentCode(phone: String): String? = listOf(File("/tmp/stubapi-dev.log"), File("target/stubapi/server.log"))
        .filter { it.exists() }.maxByOrNull { it.lastModified() }
        ?.readLines()?.lastOrNull { it.startsWith("stubapi: code for $phone: ") }?.substringAfterLast(' ')
}
