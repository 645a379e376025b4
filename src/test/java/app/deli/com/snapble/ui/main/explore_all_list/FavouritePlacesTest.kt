/*
 * Robolectric tests of the explore-all-list screen. One test drives the nearby favourite-places
 * strip through listing, searching, adding and deleting a place. The other accepts a challenge
 * from the challenge list. Each test registers a fresh phone, opens the screen through
 * MainActivity and waits for text with Screens.showing. Every change is first awaited on the
 * server with SeedLogin.server, and only then on screen.
 */
package app.deli.com.snapble.ui.main.explore_all_list

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screen size is fixed at 400x2400dp. The row helper below searches only laid-out children, so
 * any row the test looks for must fit on this screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class FavouritePlacesTest {

    /**
     * Returns the first attached child whose shown texts contain text as a substring, or null if
     * there is none. A row not laid out by the RecyclerView is never found.
     */
    private fun RecyclerView.row(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { v -> AppHost.texts(v, shown = true).any { text in it } }

    private fun confirm() {
        // Only a showing dialog that holds an lbOk view qualifies, so an older or dismissed dialog
        // from getLatestDialog keeps the wait going.
        val d = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.lbOk) != null } }
        d.findViewById<View>(R.id.lbOk).performClick()
    }

    /** Nearby map: the stored place is listed; a place found by the search is added (under its address); a long press deletes it. */
    @Test
    fun placesAreListedSearchedAddedAndDeleted() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        shadowOf(main.application).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        // The server gets a favourite named Home before the screen opens, so the strip's first
        // load can list it.
        Screens.send("POST", "/explore/near_by/favorite_location", """{"name":"Home","lat":10.77,"lon":106.70}""")
        main.vOpenExploreAllListExploreFragment("test", ObjectTypeExploreData.NEARBY.objectId, TypeExploreClick.FilterTypeNearby, null)
        val f = Screens.showing<ExploreAllListFragment>(main, "Home")
        val strip = f.requireView().findViewById<RecyclerView>(R.id.rvListFavoriteLocation)
        AppHost.show(main, "places_listed")

        AppHost.settle()
        // The strip's first child is tapped. The wait below expects this tap to open the location
        // search panel rather than a place.
        strip.getChildAt(0).performClick()
        val search = AppHost.waitFor { f.requireView().findViewById<View>(R.id.viewSearchLocationFavorite)?.takeIf { it.isShown } }
        search.findViewById<EditText>(R.id.edtSearch).setText("stadium")
        val results = search.findViewById<RecyclerView>(R.id.rvSearchPersonalHome)
        val hit = AppHost.waitFor { results.row("5 Stadium Avenue") }
        AppHost.show(main, "places_search")
        AppHost.settle()
        hit.performClick()
        confirm()
        // The server's list must hold the address before the strip is checked; the row itself is
        // awaited next.
        AppHost.waitFor { SeedLogin.server("/explore/near_by/favorite_location").takeIf { "5 Stadium Avenue" in it } }
        val added = AppHost.waitFor { strip.row("5 Stadium Avenue") }

        AppHost.settle()
        added.performLongClick()
        confirm()
        AppHost.waitFor { SeedLogin.server("/explore/near_by/favorite_location").takeIf { "5 Stadium Avenue" !in it } }
        // The let flips the result, so the block yields true only once no laid-out row shows the
        // address, and null while one still does.
        AppHost.waitFor { strip.row("5 Stadium Avenue").let { if (it == null) true else null } }
    }

    /** After another challenge's page was seen, accept on the "Coffee lover" row of the challenge list, confirmed, joins that challenge. */
    @Test
    fun challengeListAcceptJoinsTheTappedChallenge() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenChallengeFromExplore("ch1")
        Screens.showing<FrgChallengeDetail>(main, "Concert fan")
        AppHost.settle()
        main.vOpenExploreAllListExploreFragment("test", ObjectTypeExploreData.CHALLENGE.objectId, TypeExploreClick.FilterTypeAll, null)
        val f = Screens.showing<ExploreAllListFragment>(main, "Coffee lover")
        AppHost.settle()
        // Matching on the parent's texts picks the accept button of the Coffee lover row, not
        // simply the first accept button shown.
        val accept = AppHost.all(f.requireView()).first { it.id == R.id.btnActionChallenge && it.isShown && "Coffee lover" in AppHost.texts(it.parent as View, shown = true) }
        accept.findViewById<View>(R.id.btnChild).performClick()
        val confirm = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.cipAction1) != null } }
        confirm.findViewById<View>(R.id.cipAction1).findViewById<View>(R.id.ibItemProfile2).performClick()
        // The joined challenge must be ch4. ch1, the page seen first, must stay unjoined, which
        // shows the accept did not act on the earlier challenge.
        AppHost.waitFor { SeedLogin.server("/challenge/detail/ch4").takeIf { "\"is_joined\":1" in it } }
        assertTrue("\"is_joined\":0" in SeedLogin.server("/challenge/detail/ch1"))
    }
}
