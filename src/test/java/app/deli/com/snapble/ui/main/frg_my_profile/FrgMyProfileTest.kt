package app.deli.com.snapble.ui.main.frg_my_profile

import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FrgMyProfileTest {

    @Test
    fun myProfileTabShowsTheServersProfile() {
        val main = SeedLogin.main()
        main.switchTabMain(3, false)
        val name = AppHost.waitFor { main.findViewById<TextView>(R.id.tvMyProName)?.text?.toString()?.ifBlank { null } }
        assertEquals("Lan Tran", name)
    }
}
