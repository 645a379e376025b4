package app.deli.com.snapble.ui.main.my_profile_notification

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileNotificationTest {

    @Test
    fun newFollowerIsShownInTheNotifications() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val fan = Follower.follow(AppConstants.currentUserUUID)
        main.vOpenProfileNotificationFragment()
        AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<ProfileNotificationFragment>().firstOrNull()
                ?.takeIf { f -> SeedLogin.texts(f.view).any { "$fan followed you" in it } }
        }
        AppHost.show(main, "notifications")
    }
}
