package app.deli.com.snapble

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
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
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SnapbleApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        show(splash, "splash")

        // The splash opens the main screen after its delay.
        val started = waitFor(Duration.ofSeconds(10)) { shadowOf(app).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val tabs = waitFor(Duration.ofSeconds(10)) {
            main.supportFragmentManager.fragments.map { it.javaClass }.takeIf { it.size >= 4 }
        }
        assertEquals(
            setOf(PersonalHomeFragment::class.java, ExploreFragment::class.java, HomeChatFragment::class.java, FrgMyProfile::class.java),
            tabs.toSet()
        )
        show(main, "main")
    }

    private fun <T> waitFor(limit: Duration, value: () -> T?): T {
        val end = System.nanoTime() + limit.toNanos()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            check(System.nanoTime() < end) { "gave up after $limit" }
            Thread.sleep(20)
        }
    }

    private fun show(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
        println("screen: ${activity.javaClass.simpleName} [$fragments] -> ${file.absolutePath}")
    }
}
