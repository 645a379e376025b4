package app.deli.com.snapble.ui.main.cart_detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Assert.assertEquals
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

    /**
     * A product with sizes opens the property sheet on "Add to cart"; the size picked there goes to the cart. In the cart
     * sheet, Remove takes its line's count off the cart icon; after Remove, and after More and Less on the line that stood
     * below the removed one (Less at quantity 1 doing nothing), the sheet's count, subtotal and total are the server cart's.
     */
    @Test
    fun sizeIsPickedAndAdded() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenCartDetailFragment("prd1")
        val f = Screens.showing<CartDetailFragment>(main, "Padded winter jacket")
        val sheet = f.requireView().findViewById<ViewGroup>(R.id.btmProperty)
        val badge = f.requireView().findViewById<TextView>(R.id.tvNotification)
        // Size M twice, then size S: each time the cart's count shows on the cart icon.
        for ((n, size) in listOf("M", "M", "S").withIndex()) {
            f.requireView().findViewById<View>(R.id.btnAddToCart).findViewById<View>(R.id.btnChild).performClick()
            Screens.showing<CartDetailFragment>(main, "Select product type")
            val rows = sheet.findViewById<RecyclerView>(R.id.rvProperty)
            AppHost.waitFor { rows.findViewHolderForAdapterPosition(0) }
            AppHost.settle()
            AppHost.waitFor { chip(sheet, size) }.performClick()
            AppHost.settle()
            if (n == 0) AppHost.show(main, "cart_property_sheet")
            // The picked size shows as picked (a picked option takes no more taps); the other sizes stay open.
            assertFalse(chip(sheet, size)!!.isClickable)
            assertTrue(chip(sheet, "L")!!.isClickable)
            sheet.findViewById<View>(R.id.btnAddToCart).findViewById<View>(R.id.btnChild).performClick()
            AppHost.waitFor { badge.takeIf { it.isShown && it.text == "${n + 1}" } }
        }
        AppHost.show(main, "cart_count_badge")
        // The cart sheet: Remove on the M line takes its two jackets off the count; the server's cart holds the S.
        f.requireView().findViewById<View>(R.id.icEcomCart).findViewById<View>(R.id.clChildIcon).performClick()
        val cart = AppHost.waitFor { main.findViewById<View>(R.id.mainContainer).findViewWithTag<ViewGroup>("KEY_CUSTOM_BOTTOM_CART_DETAIL") }
        val lines = AppHost.waitFor { cart.findViewById<RecyclerView>(R.id.rvChild)?.takeIf { it.childCount == 2 } }
        AppHost.settle()
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icRemove).findViewById<View>(R.id.clChildIcon).performClick()
        AppHost.waitFor { lines.takeIf { it.adapter!!.itemCount == 1 } }
        assertTrue("\"total_amount\":1" in SeedLogin.server("/ecom/cart"))
        assertEquals("1", badge.text.toString())
        AppHost.show(main, "cart_sheet_after_remove")
        sheetShowsServerCart(cart)
        // More twice, then Less twice, on the S line, which stood below the removed one: the server's cart holds each count;
        // Less at one, on a row bound before at three, asks nothing (the line stays in the server's cart: More makes it two).
        val steps = listOf(R.id.icPlus to "2", R.id.icPlus to "3", R.id.icMinus to "2", R.id.icMinus to "1", R.id.icMinus to "1", R.id.icPlus to "2")
        for ((button, count) in steps) {
            AppHost.settle()
            lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(button).findViewById<View>(R.id.clChildIcon).performClick()
            AppHost.waitFor { lines.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tvNumItem).text == count } }
            assertTrue("\"total_amount\":$count" in SeedLogin.server("/ecom/cart"))
            AppHost.show(main, "cart_sheet_after_$count")
            sheetShowsServerCart(cart)
        }
    }

    /** The cart sheet's count, its one shop's subtotal and its total are the server cart's. */
    private fun sheetShowsServerCart(cart: View) {
        val server = SeedLogin.server("/ecom/cart")
        fun n(key: String) = Regex("\"$key\":(\\d+)").find(server)!!.groupValues[1]
        assertEquals(cart.context.getString(R.string.lb_cart).replace("xx", n("total_amount")), cart.findViewById<TextView>(R.id.tvNumItem).text.toString())
        val total = CustomNumberFormat.formatCurrency(n("total_price").toLong())
        assertEquals(total, cart.findViewById<TextView>(R.id.tvSubPrice).text.toString())
        assertEquals(total, (cart.findViewById<View>(R.id.tvTotalPrice).parent as View).findViewById<TextView>(R.id.tvPrice).text.toString())
    }

    private fun chip(sheet: View, text: String) = AppHost.all(sheet).firstOrNull { it.id == R.id.tvProperty && (it as TextView).text == text }
}
