/*
 * Checks the explore screen for a freshly registered user. It loads seeded content, a partner card
 * opens from its name, a post found by search opens its detail, and the deals row's end tile opens
 * the see-all list. Screens.showing waits for a fragment of the given type that shows the given
 * text and returns it, and the later steps act on that fragment's views.
 */
package app.deli.com.snapble.ui.main.explore

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.adapter.ListByTypeExploreAdapter
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchResultView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class ExploreFragmentTest {

    @Test
    fun exploreShows() {
        // A fresh phone registers a new account for each test, so no state carries over from other
        // cases.
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreFragment()
        Screens.showing<ExploreFragment>(main, "Summer Night Concert")
    }

    /** A tap on a partner card's name (not only its picture) opens the partner's page. */
    @Test
    fun partnerCardOpensFromItsName() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreFragment()
        val f = Screens.showing<ExploreFragment>(main, "Riverside Coffee")
        AppHost.settle()
        // Picks the shown title view holding the partner's name, skipping off-screen or recycled
        // copies.
        val name = AppHost.all(f.requireView()).filter { it.id == R.id.tvTypeMerchantTitle && it.isShown && "Riverside Coffee" in AppHost.texts(it, shown = true) }.first()
        // Walks up from the title until it reaches the view whose parent is a RecyclerView, which
        // is the whole card.
        val card = generateSequence(name.parent as View) { it.parent as? View }.first { it.parent is RecyclerView }
        // The touch goes to the name inside the card, so the card must react to a tap on its text
        // as well as on its picture.
        AppHost.touch(name, card)
        Screens.showing<ExploreMerchantFragment>(main, "Riverside Coffee")
    }

    /** A user searches; a post found (the results' Posts tab) opens its detail when tapped, showing its text. */
    @Test
    fun tappingAPostResultOpensItsDetail() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreFragment()
        val f = Screens.showing<ExploreFragment>(main, "Summer Night Concert")
        AppHost.settle()
        val bar = f.requireView().findViewById<View>(R.id.csAnimSearch)
        // The search icon's touchable area expands the search bar before the text field takes
        // input.
        bar.findViewById<View>(R.id.imvSearch).findViewById<View>(R.id.llContainerTouchable).performClick()
        AppHost.settle(1)
        // Firing the IME search action submits the query the way the keyboard's search key would.
        bar.findViewById<EditText>(R.id.tvSearch).apply { setText("Warming"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Results come from a CustomSearchResultView that appears inside the explore view once the
        // search returns.
        val results = AppHost.waitFor { AppHost.all(f.requireView()).filterIsInstance<CustomSearchResultView>().firstOrNull() }
        AppHost.settle()
        AppHost.show(main, "explore_search_results")
        // Opens the named post from the results' Posts tab.
        Screens.openFoundPost(results, f.requireView(), "Warming up for the city run")
        AppHost.settle()
        AppHost.show(main, "explore_search_post_detail")
    }

    /** The deals row's "All" tile (at its end) opens the see-all list with the server's deals. */
    @Test
    fun seeAllTileOpensTheServersList() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreFragment()
        val f = Screens.showing<ExploreFragment>(main, "Free coffee upgrade")
        AppHost.settle()
        // Finds the horizontal row that uses ListByTypeExploreAdapter and currently shows the
        // deal.
        val row = AppHost.all(f.requireView()).filter { it is RecyclerView && it.adapter is ListByTypeExploreAdapter && "Free coffee upgrade" in AppHost.texts(it, shown = true) }.first() as RecyclerView
        // The All tile sits at the adapter's last position, so the row scrolls there to lay it
        // out.
        row.scrollToPosition(row.adapter!!.itemCount - 1)
        AppHost.settle()
        // The tile can only be found once it is laid out and shown after the scroll.
        val tile = AppHost.waitFor { AppHost.all(row).filter { it.id == R.id.csSeeAllBot && it.isShown }.firstOrNull() }
        AppHost.show(main, "explore_see_all_tile")
        tile.findViewById<View>(R.id.clContainer).performClick()
        // The see-all list must show a deal taken from the server's list.
        Screens.showing<ExploreAllListFragment>(main, "Winter jacket sale")
    }
}
