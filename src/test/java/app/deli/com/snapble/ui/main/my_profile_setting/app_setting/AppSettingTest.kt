/*
 * Checks that the notification switch on the app settings screen reaches the server. The test
 * reads accept_noti from the profile first, then taps the switch row. It then waits until the
 * stored value differs from the first reading, so it holds whichever way the switch starts.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSettingTest {

    /**
     * This reads a single digit after "accept_noti"; if the profile lacks the field, !! throws.
     */
    private fun acceptNoti() = Regex("\"accept_noti\":(\\d)").find(SeedLogin.server("/user/my/profile"))!!.groupValues[1]

    @Test
    fun notificationSwitchIsSavedOnTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val before = acceptNoti()
        main.vOpenProfileAppSettingFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileAppSettingFragment>().firstOrNull()?.view }
        AppHost.show(main, "app_setting")
        // The tap goes to the row's inner clContainer, which takes the click.
        screen.findViewById<View>(R.id.csNotification)!!.findViewById<View>(R.id.clContainer)!!.performClick()
        AppHost.waitFor { acceptNoti().takeIf { it != before } }
    }
}
