package app.deli.com.snapble.ui.main.my_profile_search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileSearchTest {

    /** The matching posts show; a tapped one opens its detail, whose More → "Hide post" hides it on the server; the detail's Back shows the results without it. */
    @Test
    fun searchingAnotherUsersPostsShowsTheMatchingOnes() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenProfileSearchFragment(ProfileSearchFragment.MODE_OTHER, "seed-user-2")
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileSearchFragment>().firstOrNull()?.view }
        // The user types once the screen has loaded the user's posts (an empty search).
        AppHost.waitFor { AppHost.texts(screen).takeIf { "Front row at the concert" in it } }
        screen.findViewById<EditText>(R.id.edtSearch).apply { setText("city run"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val shown = AppHost.waitFor { AppHost.texts(screen).takeIf { "Front row at the concert" !in it } }
        AppHost.settle()
        AppHost.show(main, "profile_search")
        assertTrue("Warming up for the city run" in shown)
        // A tapped result opens the post's detail, showing its text.
        AppHost.tapText(screen.findViewById(R.id.rvProfileSearch), "Warming up for the city run")
        val detail = SeedLogin.detailShows(screen, "Warming up for the city run")
        AppHost.settle()
        AppHost.show(main, "profile-search-post-detail")
        SeedLogin.hideFromDetail(detail, "/user/seed-user-2/posts", "seed-post-3")
        // It was the only result: the results show the "No posts yet" row, as an empty search does.
        val empty = main.getString(R.string.lb_my_pro_post_no_data_following)
        AppHost.waitFor { screen.findViewById<View>(R.id.rvProfileSearch).takeIf { !detail.isShown && AppHost.texts(it) == listOf(empty) } }
        AppHost.settle()
        AppHost.show(main, "profile-search-post-hidden")
    }
}
