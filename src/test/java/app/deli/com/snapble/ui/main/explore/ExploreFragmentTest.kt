package app.deli.com.snapble.ui.main.explore

import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreFragmentTest {

    @Test
    fun exploreShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreFragment()
        Screens.showing<ExploreFragment>(main, "Summer Night Concert")
    }
}
