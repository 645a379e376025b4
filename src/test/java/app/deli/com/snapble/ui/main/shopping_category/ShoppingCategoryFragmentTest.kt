package app.deli.com.snapble.ui.main.shopping_category

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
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
}
