/*
 * Logs in through the login screen's phone and password form, opened and subscribed by SignIn. The
 * tests cover a seed user's success, a wrong password's error dialog, a stale access key that
 * leads to a new device id, and a second user's sign-in in the same process, checking the session
 * values the app keeps in AppConstants.
 */
package app.deli.com.snapble.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.deli.com.snapble.ui.login.SignIn.login
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Login with phone and password, as vOpenLoginScreen opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {

    @Test
    fun seedUserLogsIn() {
        val login = SignIn.open()
        AppHost.show(login, "login")
        login.login("0900000101", "seedpass1")
        AppHost.waitFor { login.isFinishing.takeIf { it } }
        // A successful login ends the screen with RESULT_OK and keeps the seed user's id as the
        // current user.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("seed-user-1", AppConstants.currentUserUUID)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val login = SignIn.open()
        login.login("0900000102", "not-the-password")
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(dialog, "login_error_dialog")
        // The dialog's text must match the string resource lb_100003 exactly.
        assertEquals(login.getString(R.string.lb_100003), dialog.findViewById<TextView>(R.id.tvContent)!!.text.toString())
    }

    @Test
    fun unknownDeviceKeyMakesANewDeviceAndSubscribes() {
        val login = SignIn.open()
        // A key the server does not know; the login must replace it with a new, non-empty one.
        AppConstants.updateCurrentAccessKey("stale")
        val device = AppConstants.currentDeviceId
        login.login("0900000103", "seedpass3")
        AppHost.waitFor { AppConstants.getCurrentAccessKey().takeIf { it != "stale" && it.isNotEmpty() } }
        // The device id kept before the login must differ afterwards, showing a new device was
        // made.
        assertNotEquals(device, AppConstants.currentDeviceId)
    }

    /** A second sign-in in the same process: the session's name and phone are the second user's. */
    @Test
    fun secondLoginHoldsTheSecondUsersNameAndPhone() {
        SignIn.main(1)
        // The first user's name must be in place before the second login, so the assertion below
        // sees a replacement.
        AppHost.waitFor { AppConstants.currentUserName?.takeIf { it == "Lan Tran" } }
        val login = SignIn.open()
        login.login("0900000102", "seedpass2")
        AppHost.waitFor { login.isFinishing.takeIf { it } }
        // Name and phone are compared as one pair, so one assertion checks both.
        assertEquals("Minh Pham" to "0900000102", AppConstants.currentUserName to AppConstants.currentUserPhone)
    }
}
