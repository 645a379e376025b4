package app.deli.com.snapble.ui.main.explore_event_detail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the blog rows measure their text (setTextAsync) as a device does
@Config(qualifiers = "w400dp-h2400dp")
class ExploreEventFragmentTest {

    @Test
    fun eventShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev1")
        Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
    }

    /** Each tab of the header, tapped as a user does, shows the server's data: joined + locations, posts, ranking, blog. */
    @Test
    fun tabsShowServerData() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev1")
        val f = Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
        val joined = JSONObject(SeedLogin.server("/event/detail/ev1")).getJSONObject("data").getJSONObject("detail").getInt("num_user_joined")
        for ((tab, text) in listOf("Events" to "Recently joined ($joined)", "Events" to "North Lawn, Example City", "Posts" to "Minh Pham", "Ranking" to "Rank 1", "News" to "Line-up announced")) {
            Screens.tapTab(f, tab)
            Screens.showing<ExploreEventFragment>(main, text)
        }
    }

    /** On the News tab a user opens a post of the event's blog: its page shows the post and the way back to the list. */
    @Test
    fun blogPostOpens() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev1")
        val f = Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
        AppHost.settle()
        Screens.tapTab(f, "News")
        Screens.showing<ExploreEventFragment>(main, "Line-up announced")
        AppHost.settle()
        val rows = f.requireView().findViewById<RecyclerView>(R.id.rvContainer)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Line-up announced" in AppHost.texts(it, shown = true) }.findViewById<View>(R.id.clBlogContainer).performClick()
        val detail = f.requireView().findViewById<View>(R.id.csBlogDetail)
        AppHost.waitFor { detail.takeIf { "Back to list" in AppHost.texts(it, shown = true) && "Line-up announced" in AppHost.texts(it, shown = true) } }
        AppHost.settle()
        AppHost.show(main, "event_blog_post")
    }

    /** The News tab shows its list, not the search over it; the tab's search icon opens the news search. */
    @Test
    fun newsSearchOpensFromItsIcon() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev1")
        val f = Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
        AppHost.settle()
        Screens.tapTab(f, "News")
        Screens.showing<ExploreEventFragment>(main, "Line-up announced")
        val search = f.requireView().findViewById<View>(R.id.csExpandSearch)
        assertEquals(View.GONE, search.visibility)
        f.requireView().findViewById<View>(R.id.icSearch).performClick()
        AppHost.waitFor { search.takeIf { it.isShown && "Food and drinks" in AppHost.texts(it, shown = true) } }
        AppHost.show(main, "event_news_search")
    }

    /** A golden-ball event (style as the app reads it) lists its players on the Vote tab; a user gives each ball to a player (taking
     *  the gold back from its first player, who then gets the silver) and submits; All results then shows each ball's winner on the
     *  server with that ball. */
    @Test
    fun goldenBallVoteIsCast() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev3")
        val f = Screens.showing<ExploreEventFragment>(main, "Player of the Season Vote")
        AppHost.settle()
        Screens.tapTab(f, "Vote")
        Screens.showing<ExploreEventFragment>(main, "Binh Vo")
        AppHost.settle()
        val bar = f.requireView().findViewById<View>(R.id.btmGoldenBall)
        val rows = f.requireView().findViewById<RecyclerView>(R.id.rvContainer)
        val steps = listOf(R.id.csGoldBall to "An Le", R.id.csGoldBall to null, R.id.csGoldBall to "Binh Vo", R.id.csSilverBall to "An Le", R.id.csBronzeBall to "Cuong Do")
        for ((ball, player) in steps) {
            bar.findViewById<View>(ball).findViewById<View>(R.id.clGoldenBall).performClick()
            AppHost.settle(1)
            if (player == null) continue // a tap on a given ball takes it back
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { player in AppHost.texts(it, shown = true) }
            row.findViewById<View>(R.id.clFootBallPlayer).performClick()
            AppHost.settle(1)
        }
        AppHost.show(main, "event_golden_ball_vote")
        bar.findViewById<View>(R.id.btnSubmit).findViewById<View>(R.id.btnChild).performClick()
        AppHost.waitFor { SeedLogin.server("/event/detail/ev3").takeIf { "\"voted\":1" in it } }
        AppHost.settle()
        Screens.tapTab(f, "All results")
        Screens.showing<ExploreEventFragment>(main, "Cuong Do")
        // Each ball's winner on the server heads the results with that ball.
        val winners = JSONObject(SeedLogin.server("/event/ev3/voting_result")).getJSONObject("data").getJSONArray("result")
        for ((i, ball) in listOf(R.string.lb_text_gold_ball, R.string.lb_text_silver_ball, R.string.lb_text_bronze_ball).withIndex()) {
            val type = AppHost.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvPlayerName)?.text.toString() == winners.getJSONObject(i).getString("name") }?.findViewById<TextView>(R.id.tvTypeBall) }
            assertEquals(main.getString(ball), type.text.toString())
        }
    }

    /** The heart bookmarks the event on the server; a second tap takes the bookmark back. */
    @Test
    fun bookmarkIsSetAndCleared() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev2")
        val f = Screens.showing<ExploreEventFragment>(main, "City Run 10K")
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.icLoveEvent).performClick()
        AppHost.waitFor { SeedLogin.server("/event/detail/ev2").takeIf { "\"bookmark\":1" in it } }
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.icLoveEvent).performClick()
        AppHost.waitFor { SeedLogin.server("/event/detail/ev2").takeIf { "\"bookmark\":0" in it } }
    }

    /** The join (check-in) button opens the camera for a post in this event. */
    @Test
    fun joinOpensTheCameraForTheEvent() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        shadowOf(main.application).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        main.vOpenExploreEventFragment("ev1")
        val f = Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.btnEvent).findViewById<View>(R.id.btnChild).performClick()
        val camera = AppHost.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(FilterCameraActivity::class.java.name, camera.component?.className)
        assertEquals("ev1", AppConstants.currentPosting?.uuid)
    }

    /** On the Discussions tab of an event with no comment yet, the tab asks for the comment list once; a comment the user
     *  writes and sends then shows once, and again after the user taps another tab and comes back. */
    @Test
    fun commentIsPosted() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreEventFragment("ev1")
        val f = Screens.showing<ExploreEventFragment>(main, "Summer Night Concert")
        AppHost.settle()
        Screens.tapTab(f, "Discussions")
        val input = AppHost.waitFor { f.requireView().findViewById<EditText>(R.id.edtSendComment)?.takeIf { it.isShown } }
        AppHost.settle(3)
        assertEquals(1, ShadowLog.getLogsForTag("AndroidNetworking").count { it.msg.startsWith("--> GET") && "/comment/list/event/ev1?" in it.msg })
        input.setText("Which stage opens first?")
        AppHost.settle(1)
        f.requireView().findViewById<View>(R.id.imvSendComment).findViewById<View>(R.id.llContainerTouchable).performClick()
        AppHost.waitFor { SeedLogin.server("/comment/list/event/ev1").takeIf { "Which stage opens first?" in it } }
        // Once on sending, and once after a visit to the News tab.
        for (away in listOf(null, "News")) {
            away?.let { Screens.tapTab(f, it); Screens.showing<ExploreEventFragment>(main, "Line-up announced"); AppHost.settle(); Screens.tapTab(f, "Discussions") }
            Screens.showing<ExploreEventFragment>(main, "Which stage opens first?")
            AppHost.settle()
            assertEquals(1, AppHost.all(f.requireView()).count { it.id == R.id.tvDescComment && it.isShown && (it as TextView).text.toString() == "Which stage opens first?" })
        }
    }

    /** Another user comments while the first page of an event's comments shows; "Previous comments" then adds the older
     *  ones above, once each. The user posts a comment and deletes an older one; after a visit to News the tab shows the
     *  server's comments oldest first (but the other user's, posted after the tab was filled), and after Back and opening
     *  the event again the server's first page, the other user's comment in it. */
    @Test
    fun commentsAfterPreviousComments() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        repeat(21) { Screens.send("POST", "/comment/event/ev2", """{"content":"Split $it"}""") }
        var f = discussions(main, "ev2", "City Run 10K", "Split 20")
        ChatUser.login("0900000101", "seedpass1").api("POST", "/comment/event/ev2", """{"content":"Meanwhile"}""")
        AppHost.tapText(f.requireView(), "Previous comments")
        Screens.showing<ExploreEventFragment>(main, "Split 0")
        AppHost.settle()
        fun shown() = AppHost.all(f.requireView()).filter { it.id == R.id.tvDescComment && it.isShown }.map { (it as TextView).text.toString() }
        assertEquals((0..20).map { "Split $it" }, shown())
        f.requireView().findViewById<EditText>(R.id.edtSendComment).setText("See you at the start")
        AppHost.settle(1)
        f.requireView().findViewById<View>(R.id.imvSendComment).findViewById<View>(R.id.llContainerTouchable).performClick()
        Screens.showing<ExploreEventFragment>(main, "See you at the start")
        AppHost.settle()
        AppHost.all(f.requireView()).first { it.findViewById<TextView>(R.id.tvDescComment)?.text?.toString() == "Split 0" && it.parent is RecyclerView }.performLongClick()
        AppHost.pickFromPopupMenu(R.id.commentMenuDelete)
        AppHost.waitFor { f.takeIf { "Split 0" !in AppHost.texts(it.view, shown = true) } }
        Screens.tapTab(f, "News")
        Screens.showing<ExploreEventFragment>(main, "No news yet")
        AppHost.settle()
        Screens.tapTab(f, "Discussions")
        Screens.showing<ExploreEventFragment>(main, "See you at the start")
        AppHost.settle()
        fun server(pages: IntRange) = pages.flatMap {
            val list = JSONObject(SeedLogin.server("/comment/list/event/ev2?page=$it")).getJSONObject("data").getJSONArray("list")
            (0 until list.length()).map { i -> list.getJSONObject(i).getString("content") }
        }.reversed()
        assertEquals(server(1..2) - "Meanwhile", shown())
        f.requireView().findViewById<View>(R.id.csEventHeader).findViewById<View>(R.id.vClick).performClick()
        AppHost.waitFor { main.takeIf { it.supportFragmentManager.fragments.none { it is ExploreEventFragment } } }
        f = discussions(main, "ev2", "City Run 10K", "Meanwhile")
        AppHost.settle()
        assertEquals(server(1..1), shown())
    }

    /** On a phone's height the first page of comments scrolls the list to its end, which asks for no older page: those wait
     *  for "Previous comments". */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun olderCommentsWaitForTheirLink() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        repeat(21) { Screens.send("POST", "/comment/event/ev4", """{"content":"Split $it"}""") }
        val f = discussions(main, "ev4", "Street Food Festival", "Split 20")
        fun asked() = ShadowLog.getLogsForTag("AndroidNetworking").count { it.msg.startsWith("--> GET") && "/comment/list/event/ev4?" in it.msg }
        AppHost.settle(3)
        assertEquals(1, asked())
        AppHost.tapText(f.requireView(), "Previous comments")
        AppHost.waitFor { asked().takeIf { it == 2 } }
    }

    /** [main] opens [event], titled [title], and taps its Discussions tab, which shows [text]. */
    private fun discussions(main: MainActivity, event: String, title: String, text: String): ExploreEventFragment {
        main.vOpenExploreEventFragment(event)
        val f = Screens.showing<ExploreEventFragment>(main, title)
        AppHost.settle()
        Screens.tapTab(f, "Discussions")
        Screens.showing<ExploreEventFragment>(main, text)
        return f
    }
}
