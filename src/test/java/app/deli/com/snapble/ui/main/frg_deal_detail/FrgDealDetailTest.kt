package app.deli.com.snapble.ui.main.frg_deal_detail

import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgDealDetailTest {

    @Test
    fun dealDetailShowsTheDeal() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreDealDetail("pr1")
        Screens.showing<FrgDealDetail>(main, "Free coffee upgrade")
    }
}
