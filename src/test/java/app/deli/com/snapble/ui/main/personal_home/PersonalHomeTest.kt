package app.deli.com.snapble.ui.main.personal_home

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeAdapter
import app.deli.com.snapble.ui.main.personal_home.custom.CustomSearchResultView
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class PersonalHomeTest {

    @Test
    fun homeFeedShowsTheServersPosts() {
        val main = SeedLogin.main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<PersonalHomeFragment>().single()
        val ids = AppHost.waitFor {
            val adapter = home.view?.findViewById<RecyclerView>(R.id.rvPersonalHome)?.adapter as? PersonalHomeAdapter
            adapter?.list?.mapNotNull { it.getPostIdViaType() }?.takeIf { it.isNotEmpty() }
        }
        AppHost.settle(1)
        AppHost.show(main, "personal_home")
        assertTrue(ids.toString(), ids.any { it.startsWith("seed-post-") })
    }

    /**
     * A tapped post in the feed (the first, the server's newest: the user's own, seen by the user only) opens its detail
     * over the feed, showing the post's text. More → Delete takes it off the server; the detail stays on the user's other
     * post, and Back closes it onto the feed, which then holds the deleted post no more.
     */
    @Test
    fun tappingAPostOpensItsDetail() {
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pw123456")
        user.api("POST", "/user/create_post", """{"content":"Older ${System.nanoTime()}","view_mode":2}""")
        val text = "Mine ${System.nanoTime()}"
        val id = user.api("POST", "/user/create_post", """{"content":"$text","view_mode":2}""")["data"].asJsonObject["uuid"].asString
        val main = SeedLogin.main(phone, "pw123456")
        val home = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PersonalHomeFragment>().singleOrNull()?.view }
        val feed = AppHost.waitFor { home.findViewById<RecyclerView>(R.id.rvPersonalHome) }
        val first = AppHost.waitFor { feed.findViewHolderForAdapterPosition(0)?.itemView }
        AppHost.settle()
        first.performClick()
        val detail = SeedLogin.detailShows(home, text)
        AppHost.settle()
        AppHost.show(main, "home-post-detail")
        SeedLogin.detailMenu(detail, R.id.menuItemFrgMyProPostOffDelete)
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { id !in it } }
        AppHost.waitFor { detail.takeIf { text !in AppHost.texts(it) } }
        AppHost.settle()
        main.onBackPressed()
        AppHost.waitFor { (feed.adapter as PersonalHomeAdapter).list.takeIf { l -> l.none { it.getPostIdViaType() == id } && !detail.isShown } }
        AppHost.settle()
        AppHost.show(main, "home-post-deleted")
    }

    /**
     * The search icon opens the suggestions over the feed; a searched name lists the server's matches. A post found
     * (the results' Posts tab), when tapped, opens its detail over the results.
     */
    @Test
    fun searchListsTheServersMatches() {
        val main = SeedLogin.main()
        val home = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PersonalHomeFragment>().singleOrNull()?.view }
        AppHost.settle()
        home.findViewById<View>(R.id.imvSearch).findViewById<View>(R.id.llContainerTouchable).performClick()
        AppHost.waitFor { home.findViewById<View>(R.id.rvSearchPersonalHome) }
        AppHost.settle()
        AppHost.show(main, "home_search")
        home.findViewById<EditText>(R.id.tvSearch).apply { setText("Minh"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        AppHost.waitFor { home.findViewById<View>(R.id.rvSearchByType)?.let { AppHost.texts(it) }?.takeIf { "Minh Pham" in it } }
        AppHost.settle()
        AppHost.show(main, "home_search_results")

        home.findViewById<EditText>(R.id.tvSearch).apply { setText("Warming"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val results = AppHost.waitFor { AppHost.all(home).filterIsInstance<CustomSearchResultView>().firstOrNull() }
        AppHost.settle()
        val detail = Screens.openFoundPost(results, home, "Warming up for the city run")
        AppHost.settle()
        AppHost.show(main, "home_search_post_detail")
        // The detail is drawn over the results.
        val container = home.findViewById<ViewGroup>(R.id.container)
        assertTrue(container.indexOfChild(detail) > container.indexOfChild(results))
    }
}
