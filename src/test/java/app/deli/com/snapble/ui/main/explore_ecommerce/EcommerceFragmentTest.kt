/*
 * A Robolectric test of the shop screen for a freshly registered user. It checks that a product
 * row's price equals the price in its product page's header, and that Back returns to the shop. It
 * then checks that the menu icon and the menu entry at position 3 each change what the shop shows.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment
import org.junit.Assert.assertEquals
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
        // A product's home row shows the price its product page shows as the price to pay.
        val title = AppHost.all(shop.requireView()).first { it.id == R.id.tvTitle && (it as TextView).text == "Padded winter jacket" }
        // The title's parent is taken as the row, so the price lookup and the click both act on
        // that row.
        val row = title.parent as View
        val price = row.findViewById<TextView>(R.id.tvPrice).text.toString()
        row.performClick()
        val page = Screens.showing<CartDetailFragment>(main, "Padded winter jacket")
        // The holder at adapter position 0 of rvContainer is read as the page header.
        // findViewHolderForAdapterPosition gives null until that position is laid out, hence the
        // wait.
        val header = AppHost.waitFor { page.requireView().findViewById<RecyclerView>(R.id.rvContainer).findViewHolderForAdapterPosition(0) }.itemView
        assertEquals(header.findViewById<TextView>(R.id.tvPrice).text.toString(), price)
        main.onBackPressed()
        Screens.showing<EcommerceFragment>(main, "Padded winter jacket")
        shop.requireView().findViewById<View>(R.id.icEcomMenu).findViewById<View>(R.id.clChildIcon).performClick()
        Screens.showing<EcommerceFragment>(main, "Coffee")
        val menu = shop.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        // The holder at adapter position 3 is the menu entry expected to lead to Mugs. Like any
        // holder, it is null until laid out.
        AppHost.waitFor { menu.findViewHolderForAdapterPosition(3) }.itemView.findViewById<View>(R.id.container).performClick()
        Screens.showing<EcommerceFragment>(main, "Mugs")
    }
}
