/*
 * Exercises the Jackets category screen (cat11): its product list, filter panel, price fields,
 * category chips, Reset and Apply. Each test registers a fresh user, opens the category, waits
 * through Screens.showing for a known product text, opens the filter with icEcomFilter, then acts
 * and reads the texts of the visible rows of rvCart. mugsPicked is the shared setup for the chip
 * tests, and chip finds a chip by its exact text. A chip that is not clickable is taken as picked.
 */
package app.deli.com.snapble.ui.main.shopping_category

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment
import android.widget.EditText
import android.widget.TextView
import app.deli.com.snapble.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingCategoryFragmentTest {

    @Test
    fun categoryShowsProductsAndFilters() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenShoppingCategoryFragment("cat11", "Jackets")
        val screen = Screens.showing<ShoppingCategoryFragment>(main, "Padded winter jacket")
        screen.requireView().findViewById<View>(R.id.icEcomFilter).performClick()
        Screens.showing<ShoppingCategoryFragment>(main, "Brand")
    }

    /** The filter's last row is its price row; a price typed there (here only the highest) filters the products the Apply button asks for. */
    @Test
    fun typedPricesFilterProducts() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenShoppingCategoryFragment("cat11", "Jackets")
        val screen = Screens.showing<ShoppingCategoryFragment>(main, "Padded winter jacket")
        screen.requireView().findViewById<View>(R.id.icEcomFilter).performClick()
        Screens.showing<ShoppingCategoryFragment>(main, "Brand")
        // The price row is the grandparent of edtPrice1; if the nesting differs, the safe cast
        // yields null and the wait goes on.
        val price = AppHost.waitFor { screen.requireView().findViewById<View>(R.id.edtPrice1)?.parent?.parent as? View }
        assertEquals("Price", price.findViewById<TextView>(R.id.tvPropertyName).text.toString())
        // Only the highest price is typed; the lowest field is left as it is.
        price.findViewById<EditText>(R.id.edtPrice2).setText("600000")
        AppHost.settle()
        AppHost.show(main, "shop_price_filter")
        // The Apply view wraps its button, so the click goes to its btnChild.
        screen.requireView().findViewById<View>(R.id.btnApply).findViewById<View>(R.id.btnChild).performClick()
        // A product that survives the filter shows that the filtered answer has arrived.
        Screens.showing<ShoppingCategoryFragment>(main, "Rain jacket")
        AppHost.settle()
        // shown = true keeps only texts on screen, so rows left over outside the view do not
        // count.
        val shown = AppHost.texts(screen.requireView().findViewById(R.id.rvCart), shown = true)
        assertFalse(shown.toString(), shown.any { "Padded winter jacket" in it })
        assertTrue(shown.toString(), shown.any { "Cotton T-shirt" in it })
    }

    /** A category chip picked in the filter is shown picked and filters the products the Apply button asks for. */
    @Test
    fun categoryChipFiltersProducts() {
        val (main, screen) = mugsPicked()
        AppHost.show(main, "shop_category_chip_picked")
        // Picking Mugs leaves that chip unclickable while the other chips stay clickable.
        assertFalse(chip(screen.requireView(), "Mugs").isClickable)
        assertTrue(chip(screen.requireView(), "Jackets").isClickable)
        // Here the plain parent is enough: it holds both price fields.
        val price = screen.requireView().findViewById<View>(R.id.edtPrice1).parent as View
        // The range 0 to 1000000 is set so that the chip alone decides which products go.
        price.findViewById<EditText>(R.id.edtPrice1).setText("0")
        price.findViewById<EditText>(R.id.edtPrice2).setText("1000000")
        AppHost.settle()
        screen.requireView().findViewById<View>(R.id.btnApply).findViewById<View>(R.id.btnChild).performClick()
        Screens.showing<ShoppingCategoryFragment>(main, "Ceramic mug")
        AppHost.settle()
        val shown = AppHost.texts(screen.requireView().findViewById(R.id.rvCart), shown = true)
        assertFalse(shown.toString(), shown.any { "Rain jacket" in it })
    }

    /** Reset unpicks the category chips, and Apply then no longer filters by them. */
    @Test
    fun resetChipsNoLongerFilter() {
        val (main, screen) = mugsPicked()
        // btnSetup is the Reset button; like Apply, its click goes to its btnChild.
        screen.requireView().findViewById<View>(R.id.btnSetup).findViewById<View>(R.id.btnChild).performClick()
        AppHost.settle()
        assertTrue(chip(screen.requireView(), "Mugs").isClickable)
        screen.requireView().findViewById<View>(R.id.btnApply).findViewById<View>(R.id.btnChild).performClick()
        // The filter panel going GONE shows that Apply has been handled.
        AppHost.waitFor { screen.requireView().findViewById<View>(R.id.clFilter).takeIf { it.visibility == View.GONE } }
        AppHost.settle()
        val shown = AppHost.texts(screen.requireView().findViewById(R.id.rvCart), shown = true)
        assertTrue(shown.toString(), shown.any { "Rain jacket" in it })
    }

    /** Jackets, with the filter open and its "Mugs" chip picked. */
    private fun mugsPicked(): Pair<MainActivity, ShoppingCategoryFragment> {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenShoppingCategoryFragment("cat11", "Jackets")
        val screen = Screens.showing<ShoppingCategoryFragment>(main, "Padded winter jacket")
        screen.requireView().findViewById<View>(R.id.icEcomFilter).performClick()
        Screens.showing<ShoppingCategoryFragment>(main, "Mugs")
        AppHost.settle()
        chip(screen.requireView(), "Mugs").performClick()
        AppHost.settle()
        return main to screen
    }

    /**
     * Matches the chip text exactly; first throws if no chip with that text is found.
     */
    private fun chip(v: View, text: String): TextView = AppHost.all(v).first { it.id == R.id.tvProperty && (it as TextView).text == text } as TextView
}
