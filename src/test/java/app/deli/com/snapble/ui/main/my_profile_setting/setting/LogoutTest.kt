package app.deli.com.snapble.ui.main.my_profile_setting.setting

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings -> log out: ends the session, stops the XMPP service and opens login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoutTest {

    @Test
    fun logoutEndsTheSession() {
        val main = SignIn.main(3)
        main.vOpenProfileSettingFragment()
        val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileSettingFragment>().firstOrNull()?.view }
        AppHost.show(main, "settings")
        settings.findViewById<View>(R.id.csLogOut)!!.findViewById<View>(R.id.clContainer)!!.performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.also { AppHost.show(it, "logout_dialog") }.findViewById<View>(R.id.tvOk)!!.performClick()
        AppHost.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertEquals(SnapleXmppConnectService::class.java.name, shadowOf(main).nextStoppedService?.component?.className)
        assertEquals("", AppConstants.currentUserToken)
    }
}
