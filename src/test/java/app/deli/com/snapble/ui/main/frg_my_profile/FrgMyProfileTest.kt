package app.deli.com.snapble.ui.main.frg_my_profile

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgMyProfileTest {

    @Test
    fun myProfileTabShowsTheServersProfile() {
        val main = SeedLogin.main()
        main.switchTabMain(3, false)
        val name = AppHost.waitFor { main.findViewById<TextView>(R.id.tvMyProName)?.text?.toString()?.ifBlank { null } }
        assertEquals("Lan Tran", name)
    }

    /** The settings icon on the profile's header, tapped where it shows, opens the settings menu. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun settingsIconOpensTheSettings() {
        val main = SeedLogin.main()
        main.switchTabMain(3, false)
        AppHost.waitFor { main.findViewById<TextView>(R.id.tvMyProName)?.text?.toString()?.ifBlank { null } }
        AppHost.settle()
        AppHost.show(main, "my_profile")
        val icon = main.findViewById<View>(R.id.imgMyProSetting)!!
        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, at[0] + icon.width / 2f, at[1] + icon.height / 2f, 0))
        }
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileSettingFragment>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "my_profile_settings")
    }
}
