package app.deli.com.snapble

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The app's start, as Android runs it: the application class and the launcher activity from the
 * manifest, against the API stand-in and the XMPP server on this machine. The README's start command
 * runs this class alone; it saves what the screens show to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherShowsSplashThenMainWithItsFourTabs() {
        val app = AppHost.start()
        assertTrue(app is SnapbleApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        AppHost.show(splash, "splash")

        // The splash opens the main screen after its delay.
        val started = AppHost.waitFor { shadowOf(app).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The app's own fragments: a Play services task listener bound to the activity adds one of its own.
        val tabs = AppHost.waitFor {
            main.supportFragmentManager.fragments.map { it.javaClass }.filter { it.name.startsWith(app.packageName) }.takeIf { it.size >= 4 }
        }
        assertEquals(
            setOf(PersonalHomeFragment::class.java, ExploreFragment::class.java, HomeChatFragment::class.java, FrgMyProfile::class.java),
            tabs.toSet()
        )
        // The home tab shows the feed once the device is subscribed and the first page is in.
        AppHost.waitFor { main.findViewById<RecyclerView>(R.id.rvPersonalHome)?.takeIf { it.childCount > 0 } }
        AppHost.show(main, "main")
    }

    /** Back on the splash before its delay ends: the app stays closed, the main screen does not open. */
    @Test
    fun backOnTheSplashOpensNothing() {
        val app = AppHost.start()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup()
        splash.get().onBackPressed()
        assertTrue(splash.get().isFinishing)
        // Android then stops and destroys the finished activity; the splash's delay (2 s) passes.
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(app).peekNextStartedActivity()?.component?.className)
    }
}
