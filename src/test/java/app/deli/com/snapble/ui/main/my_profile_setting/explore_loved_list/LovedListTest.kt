/*
 * Opens the loved list as the account SeedLogin.main() signs in with by default. It then taps the
 * Events row and waits until an ExploreAllListFragment is visible. Only the navigation is checked;
 * nothing is read from the server.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LovedListTest {

    @Test
    fun eventsRowOpensTheLovedEvents() {
        val main = SeedLogin.main()
        main.vOpenLovedListFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<LovedListFragment>().firstOrNull()?.view }
        AppHost.show(main, "loved_list")
        // The Events row takes taps on its inner clContainer.
        screen.findViewById<View>(R.id.csEvent)!!.findViewById<View>(R.id.clContainer)!!.performClick()
        // Fragment.isVisible is true only once the fragment is added, not hidden, and its view is
        // attached and visible.
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ExploreAllListFragment>().firstOrNull()?.takeIf { it.isVisible } }
        AppHost.show(main, "loved_events")
    }
}
