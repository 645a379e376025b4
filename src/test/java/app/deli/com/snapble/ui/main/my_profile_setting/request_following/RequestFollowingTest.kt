/*
 * Checks that accepting a follow request makes a follower on the server. The order matters: the
 * new user first sets public_follow to 1, so Follower's follow arrives as a request. The test then
 * opens the requests screen and waits for the fan's name. It taps Confirm and polls
 * /user/my/followers until the fan is listed.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_notification.Follower
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestFollowingTest {

    @Test
    fun acceptedRequestMakesAFollower() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // This must run before Follower.follow; otherwise the follow would not wait on a request.
        Follower.post("/user/update_setting", "public_follow=1")
        val fan = Follower.follow(AppConstants.currentUserUUID)
        main.vOpenRequestFollowingFragment()
        val screen = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<RequestFollowingFragment>().firstOrNull()?.view?.takeIf { fan in AppHost.texts(it) }
        }
        AppHost.settle()
        AppHost.show(main, "request_following")
        // This takes the first Confirm button in the screen's tree. The wait above ensured the
        // fan's request is listed, and the tap goes to the button's inner btnChild.
        screen.findViewById<View>(R.id.btnConfirm)!!.findViewById<View>(R.id.btnChild)!!.performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/followers").takeIf { fan in it } }
    }
}
