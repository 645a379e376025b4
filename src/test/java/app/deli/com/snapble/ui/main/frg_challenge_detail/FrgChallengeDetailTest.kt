package app.deli.com.snapble.ui.main.frg_challenge_detail

import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // a tall screen: the whole page shows in its screenshot
class FrgChallengeDetailTest {

    @Test
    fun challengeShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenChallengeFromExplore("ch1")
        Screens.showing<FrgChallengeDetail>(main, "Concert fan")
    }
}
