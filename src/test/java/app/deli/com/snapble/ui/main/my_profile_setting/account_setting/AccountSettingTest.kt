package app.deli.com.snapble.ui.main.my_profile_setting.account_setting

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingTest {

    private fun publicFollow() = Regex("\"public_follow\":(\\d)").find(SeedLogin.server("/user/my/profile"))!!.groupValues[1]

    @Test
    fun privacyChoiceIsSavedOnTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenProfileAccountSettingFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileAccountSettingFragment>().firstOrNull()?.view }
        // Open the privacy section, then pick "no one can follow".
        AppHost.show(main, "account_setting")
        screen.findViewById<View>(R.id.clPrivacyContainer)!!.performClick()
        AppHost.show(main, "account_setting_privacy")
        screen.findViewById<View>(R.id.clNoFollow)!!.performClick()
        AppHost.waitFor { publicFollow().takeIf { it == "0" } }
    }
}
