package app.deli.com.snapble.ui.main.cart_detail

import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // a tall screen: the whole page shows in its screenshot
class CartDetailFragmentTest {

    @Test
    fun productShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenCartDetailFragment("prd1")
        Screens.showing<CartDetailFragment>(main, "Padded winter jacket")
    }
}
