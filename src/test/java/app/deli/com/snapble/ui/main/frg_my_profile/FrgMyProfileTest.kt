package app.deli.com.snapble.ui.main.frg_my_profile

import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgMyProfileTest {

    @Test
    fun myProfileTabShowsTheServersProfile() {
        val main = SeedLogin.main()
        main.switchTabMain(3, false)
        val name = AppHost.waitFor { main.findViewById<TextView>(R.id.tvMyProName)?.text?.toString()?.ifBlank { null } }
        AppHost.show(main, "my_profile")
        assertEquals("Lan Tran", name)
    }
}
