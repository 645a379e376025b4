package app.deli.com.snapble.ui.main.explore_event_detail

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.explore.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
        for ((tab, text) in listOf("Events" to "Recently joined (2)", "Events" to "North Lawn, Example City", "Posts" to "Minh Pham", "Ranking" to "Rank 1", "News" to "Line-up announced")) {
            val tabs = f.requireView().findViewById<RecyclerView>(R.id.rcvTabHeader)
            val v = (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { tab in Screens.texts(it) }
            for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 1f, 1f, 0))
            Screens.showing<ExploreEventFragment>(main, text)
        }
    }
}
