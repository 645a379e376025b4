package app.deli.com.snapble.ui.main.explore_event_detail

import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreEventFragmentTest {

    @Test
    fun eventShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev1")
        Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
    }
}
