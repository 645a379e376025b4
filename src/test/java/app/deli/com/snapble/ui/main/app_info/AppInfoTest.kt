/*
 * Opens the app-info screen from a signed-in MainActivity and checks, in order, its version text,
 * its contact dialog and its terms page.
 */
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppInfoTest {

    @Test
    fun showsTheVersionAndOpensTheTerms() {
        val main = SeedLogin.main()
        // The screen is opened through the activity's own method, not through navigation taps.
        main.vOpenAppInfoFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<AppInfoFragment>().firstOrNull()?.view }
        // The version string must be among the screen's texts.
        assertTrue("1.0.27" in AppHost.texts(screen))
        AppHost.show(main, "app_info")
        // Contact: the dialog lists the email, hotline and website rows.
        screen.findViewById<View>(R.id.csContact)!!.findViewById<View>(R.id.clContainer)!!.performClick()
        // getLatestDialog could return an old dialog, so this waits for one that is showing.
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(dialog, "app_info_contact")
        assertEquals(main.getString(R.string.lb_text_email_info), dialog.findViewById<TextView>(R.id.tvDesc1)!!.text.toString())
        // Confirm closes the dialog before the terms row is tapped.
        dialog.findViewById<View>(R.id.tvConfirm)!!.performClick()
        screen.findViewById<View>(R.id.csTermConditions)!!.findViewById<View>(R.id.clContainer)!!.performClick()
        val web = AppHost.waitFor { screen.findViewById<View>(R.id.bottomWebView)!!.takeIf { it.visibility == View.VISIBLE } }
        // lastLoadedUrl checks the address the WebView was asked to load, not a rendered page.
        assertEquals("https://vendor.example/term_condition.html", shadowOf(web.findViewById<WebView>(R.id.wvTermConditions)).lastLoadedUrl)
    }
}
