package app.deli.com.snapble.ui.main.explore_ecommerce

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp") // a tall screen: the whole page shows in its screenshot
class EcommerceFragmentTest {

    @Test
    fun shopShowsFeedAndCategories() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenEcommerceFragment()
        val shop = Screens.showing<EcommerceFragment>(main, "Padded winter jacket")
        shop.requireView().findViewById<View>(R.id.icEcomMenu).findViewById<View>(R.id.clChildIcon).performClick()
        Screens.showing<EcommerceFragment>(main, "Coffee")
        val menu = shop.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        AppHost.waitFor { menu.findViewHolderForAdapterPosition(3) }.itemView.findViewById<View>(R.id.container).performClick()
        Screens.showing<EcommerceFragment>(main, "Mugs")
    }
}
