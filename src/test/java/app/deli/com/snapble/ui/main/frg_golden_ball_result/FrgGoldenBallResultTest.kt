/*
 * A freshly registered user opens the golden ball result for event "ev3" through
 * vOpenGoldenBallResultFragment. Screens.showing then expects FrgGoldenBallResult to show the name
 * "An Le".
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result

import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // a tall screen: the whole page shows in its screenshot
class FrgGoldenBallResultTest {

    @Test
    fun goldenBallShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenGoldenBallResultFragment("ev3")
        Screens.showing<FrgGoldenBallResult>(main, "An Le")
    }
}
