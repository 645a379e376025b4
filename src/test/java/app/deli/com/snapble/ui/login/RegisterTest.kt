/*
 * Registers through the login screen's register form, filled in and sent by SignIn. A new phone is
 * asked to confirm its number and, on "not now", the screen finishes with a session token and the
 * register type set; a phone already taken gets the lb_100002 message instead.
 */
package app.deli.com.snapble.ui.login

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Register, as vOpenRegister opens the login screen on its register form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterTest {

    @Test
    fun newPhoneRegistersAndGoesOnToTheProfileSetup() {
        // Built from the clock, so each run registers a number the server has not seen.
        val phone = SignIn.newPhone()
        val login = SignIn.register(phone)
        // The confirm-phone dialog asks about the number typed: "not now".
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(dialog, "register_verify_dialog")
        // The dialog's message holds the number as typed.
        assertTrue(phone in dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        dialog.findViewById<View>(R.id.lnContainer3)!!.performClick()
        // The screen finishes at once on the tap, before any wait.
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The upload type REQUEST_OPEN_REGISTER_SCREEN is what sends the app on to the profile
        // setup.
        assertEquals(AppConstants.TypeUploadApi.REQUEST_OPEN_REGISTER_SCREEN, AppConstants.currentTypeUpload)
        assertTrue(AppConstants.currentUserToken.isNotBlank())
    }

    @Test
    fun takenPhoneOffersLogin() {
        // The first seed user's phone, already registered on the server.
        val login = SignIn.register("0900000101")
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(login.getString(R.string.lb_100002), dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }
}
