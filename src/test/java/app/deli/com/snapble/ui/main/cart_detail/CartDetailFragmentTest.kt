package app.deli.com.snapble.ui.main.cart_detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    /** A product with sizes opens the property sheet on "Add to cart"; the size picked there goes to the cart. */
    @Test
    fun sizeIsPickedAndAdded() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenCartDetailFragment("prd1")
        val f = Screens.showing<CartDetailFragment>(main, "Padded winter jacket")
        f.requireView().findViewById<View>(R.id.btnAddToCart).findViewById<View>(R.id.btnChild).performClick()
        Screens.showing<CartDetailFragment>(main, "Select product type")
        val sheet = f.requireView().findViewById<ViewGroup>(R.id.btmProperty)
        val rows = sheet.findViewById<RecyclerView>(R.id.rvProperty)
        AppHost.waitFor { rows.findViewHolderForAdapterPosition(0) }
        AppHost.settle()
        val m = AppHost.waitFor { AppHost.all(sheet).firstOrNull { it.id == R.id.tvProperty && (it as TextView).text == "M" } }
        m.performClick()
        AppHost.settle()
        AppHost.show(main, "cart_property_sheet")
        // The picked size shows as picked (a picked option takes no more taps); the other sizes stay open.
        assertFalse(AppHost.all(sheet).first { it.id == R.id.tvProperty && (it as TextView).text == "M" }.isClickable)
        assertTrue(AppHost.all(sheet).first { it.id == R.id.tvProperty && (it as TextView).text == "S" }.isClickable)
        sheet.findViewById<View>(R.id.btnAddToCart).findViewById<View>(R.id.btnChild).performClick()
        AppHost.waitFor { SeedLogin.server("/ecom/cart").takeIf { "Padded winter jacket" in it } }
        // The cart's count shows on the cart icon.
        AppHost.waitFor { f.requireView().findViewById<TextView>(R.id.tvNotification).takeIf { it.isShown && it.text == "1" } }
        AppHost.show(main, "cart_count_badge")
    }
}
