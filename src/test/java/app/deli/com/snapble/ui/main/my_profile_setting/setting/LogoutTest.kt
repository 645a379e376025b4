/*
 * Walks the log-out dialog twice from the settings screen. The first tap opens the dialog and
 * Cancel dismisses it, with the profile still readable on the server. The second tap waits for a
 * new dialog, and OK closes it. The test then checks that LoginActivity was started,
 * SnapleXmppConnectService was stopped and the stored token is empty.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings -> log out: Cancel closes the dialog and keeps the session; Confirm closes it, ends the session, stops the XMPP service and opens login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoutTest {

    @Test
    fun logoutEndsTheSession() {
        val main = SignIn.main(3)
        main.vOpenProfileSettingFragment()
        val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileSettingFragment>().firstOrNull()?.view }
        AppHost.show(main, "settings")
        // The row is kept so the same view can be tapped again after Cancel.
        val logOut = settings.findViewById<View>(R.id.csLogOut)!!.findViewById<View>(R.id.clContainer)!!
        logOut.performClick()
        val asked = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.also { AppHost.show(it, "logout_dialog") }
        asked.findViewById<View>(R.id.tvCancel)!!.performClick()
        AppHost.show(main, "logout_cancelled")
        assertFalse(asked.isShowing)
        SeedLogin.server("/user/my/profile") // the session still stands on the server
        logOut.performClick()
        // The condition it != asked skips the cancelled dialog, which getLatestDialog can still
        // return until the second one appears.
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it != asked } }
        dialog.findViewById<View>(R.id.tvOk)!!.performClick()
        assertFalse(dialog.isShowing)
        // Each call takes the next started intent off Robolectric's queue, so the wait passes over
        // other started activities until one targets LoginActivity.
        AppHost.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        // nextStoppedService also takes from a queue, so the XMPP service must be the first
        // service stopped that is still queued.
        assertEquals(SnapleXmppConnectService::class.java.name, shadowOf(main).nextStoppedService?.component?.className)
        assertEquals("", AppConstants.currentUserToken)
    }
}
