package app.deli.com.snapble.ui.main.app_info

import android.view.View
import android.webkit.WebView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInfoTest {

    @Test
    fun showsTheVersionAndOpensTheTerms() {
        val main = SeedLogin.main()
        main.vOpenAppInfoFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<AppInfoFragment>().firstOrNull()?.view }
        assertTrue("1.0.27" in SeedLogin.texts(screen))
        screen.findViewById<View>(R.id.csTermConditions)!!.findViewById<View>(R.id.clContainer)!!.performClick()
        val web = AppHost.waitFor { screen.findViewById<View>(R.id.bottomWebView)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("https://vendor.example/term_condition.html", shadowOf(web.findViewById<WebView>(R.id.wvTermConditions)).lastLoadedUrl)
    }
}
