package app.deli.com.snapble

import android.app.Activity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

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
        AppHost.show(main, "main0")
        AppHost.waitFor { main.findViewById<android.view.View>(R.id.loadingStateHome)?.takeIf { it.visibility != android.view.View.VISIBLE } }
        AppHost.show(main, "main")
        fun dump(v: android.view.View, d: Int) {
            if (v.visibility == android.view.View.GONE) return
            val id = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
            println("  ".repeat(d) + v.javaClass.simpleName + " " + id + " " + v.left + "," + v.top + " " + v.width + "x" + v.height + (if (v is android.widget.TextView) " '" + v.text + "'" else "") + (if (v is android.widget.ImageView) " d=" + v.drawable?.javaClass?.simpleName + " " + v.drawable?.intrinsicWidth + "x" + v.drawable?.intrinsicHeight + " a=" + v.alpha + " bg=" + v.background else ""))
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
        }
        for (i in 1..3) { main.switchTabMain(i, false); val t1 = System.nanoTime(); AppHost.waitFor { if (System.nanoTime() - t1 > 2_000_000_000) 1 else null }; AppHost.show(main, "tab$i"); if (i == 1) dump(main.findViewById(R.id.fl_main), 0) }
        println("started: " + shadowOf(app).nextStartedActivity?.component?.className + " " + shadowOf(app).nextStartedActivity?.component?.className)
        val t0 = System.nanoTime(); AppHost.waitFor { if (System.nanoTime() - t0 > 3_000_000_000) 1 else null }
        AppHost.show(main, "main2")
        dump(main.window.decorView, 0)
    }
}
