package app.deli.com.snapble.ui.main.act_main

import android.content.Intent
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push that opens the app: its PUSH_CODE picks the screen (LogicHandlePushStatus). */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    @Test
    fun postPushOpensThePost() {
        val app = AppHost.start()
        val intent = Intent(app, MainActivity::class.java).putExtra("PUSH_CODE", 8).putExtra("OBJECT_ID", "seed-post-1")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull() }
        assertEquals("seed-post-1", post.arguments?.getString(AppConstants.KeyPassData.KEY_POST_ID.name))
    }

    @Test
    fun logoutPushEndsTheSessionAndOpensLogin() {
        val main = SignIn.main(2, Intent().putExtra("PUSH_CODE", 6))
        val started = AppHost.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertEquals(true, started.extras?.getBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name))
        assertEquals("", AppConstants.currentUserToken)
    }
}
