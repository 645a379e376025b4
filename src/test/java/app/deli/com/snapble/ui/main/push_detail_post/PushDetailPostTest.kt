package app.deli.com.snapble.ui.main.push_detail_post

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class PushDetailPostTest {

    @Test
    fun postDetailShowsTheServersPost() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenDetailPostFragment("seed-post-2")
        // The placeholder row holds only the id; the author's name comes with GET /post/detail.
        val detail = AppHost.waitFor { detail(main)?.takeIf { "Minh Pham" in SeedLogin.texts(it) } }
        // The opened post is the expanded header: its text and, in an event, its vote bar.
        AppHost.waitFor { shown(detail, R.id.tvContent).firstOrNull { (it as TextView).text.toString() == "Front row at the concert" } }
        AppHost.waitFor { shown(detail, R.id.customLayoutVote).firstOrNull() }
        AppHost.show(main, "post-detail")
    }

    @Test
    fun voteOnAPostReachesTheServer() {
        // Voting needs a verified phone: the new user verifies it with the code the stand-in "sent".
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pw123456")
        user.api("POST", "/user/sendCode", """{"phone":"$phone"}""")
        user.api("POST", "/user/verifyCode", """{"phone":"$phone","code":"${AppHost.waitFor { SignIn.sentCode(phone) }}"}""")
        val main = SeedLogin.main(phone, "pw123456")
        main.vOpenDetailPostFragment("seed-post-2")
        val detail = AppHost.waitFor { detail(main)?.takeIf { "Minh Pham" in SeedLogin.texts(it) } }
        val vote = AppHost.waitFor { shown(detail, R.id.btnVote).firstOrNull() }
        AppHost.settle()
        vote.performClick()
        AppHost.waitFor { SeedLogin.server("/post/detail/seed-post-2").takeIf { "\"is_voted\":1" in it } }
        AppHost.show(main, "post-voted")
    }

    private fun detail(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view

    private fun shown(view: View, id: Int): List<View> =
        (if (view.id == id && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), id) } } ?: emptyList())
}
