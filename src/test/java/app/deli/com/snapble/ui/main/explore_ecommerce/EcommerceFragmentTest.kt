package app.deli.com.snapble.ui.main.explore_ecommerce

import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcommerceFragmentTest {

    @Test
    fun shopShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenEcommerceFragment()
        Screens.showing<EcommerceFragment>(main, "Clothing")
    }
}
