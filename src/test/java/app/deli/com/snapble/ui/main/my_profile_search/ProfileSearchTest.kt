package app.deli.com.snapble.ui.main.my_profile_search

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import java.net.URL
import kotlin.math.abs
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

    /** Followed users' posts: a row that showed a followed user's avatar shows the default avatar once it holds a post whose owner has none. */
    @Test
    fun rowOfAnOwnerWithoutAvatarDropsThePreviousAvatar() {
        val phone = SeedLogin.freshPhone()
        val main = SeedLogin.main(phone, "pw123456", register = true)
        val plain = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val text = "Quiet walk ${System.nanoTime()}"
        plain.api("POST", "/user/create_post", """{"content":"$text"}""")
        for (id in listOf("seed-user-2", plain.uuid)) ChatUser.login(phone, "pw123456").api("POST", "/user/my/follow", """{"user_id":"$id"}""")
        main.vOpenProfileSearchFragment(ProfileSearchFragment.MODE_YOUR_FOLLOWED)
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileSearchFragment>().firstOrNull()?.view }
        AppHost.waitFor { AppHost.texts(screen).takeIf { text in it } }
        fun search(key: String) = screen.findViewById<EditText>(R.id.edtSearch).apply { setText(key); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // The hue the first row's picture shows, once the row holds [key].
        fun firstRowHue(key: String) = screen.findViewById<RecyclerView>(R.id.rvProfileSearch).findViewHolderForAdapterPosition(0)?.itemView
            ?.takeIf { AppHost.texts(it).any { t -> key in t } }?.findViewById<View>(R.id.csiPost)?.let { hue(centre(it)) }
        val seedAvatar = URL("https://upload.app.example/files/seed-user-2.png").openStream().use { BitmapFactory.decodeStream(it) }.run { hue(getPixel(width / 2, height / 2)) }
        search("Front row at the concert")
        AppHost.waitFor { firstRowHue("Front row at the concert")?.takeIf { abs(it - seedAvatar) < 5 } }
        search(text)
        AppHost.waitFor { firstRowHue(text)?.takeIf { abs(it - seedAvatar) >= 5 } }
        AppHost.settle()
        AppHost.show(main, "profile-search-no-avatar")
    }

    private fun centre(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        .also { view.draw(Canvas(it)) }.getPixel(view.width / 2, view.height / 2)

    private fun hue(color: Int) = FloatArray(3).also { Color.colorToHSV(color, it) }[0]
}
