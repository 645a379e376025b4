package app.deli.com.snapble.ui.main.push_detail_post

import android.view.View
import android.widget.TextView
import app.deli.com.snapble.ui.main.explore.Screens
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Assert.assertFalse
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
        val detail = AppHost.waitFor { detail(main)?.takeIf { "Minh Pham" in AppHost.texts(it) } }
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
        val detail = AppHost.waitFor { detail(main)?.takeIf { "Minh Pham" in AppHost.texts(it) } }
        val vote = AppHost.waitFor { shown(detail, R.id.btnVote).firstOrNull() }
        AppHost.settle()
        vote.performClick()
        AppHost.waitFor { SeedLogin.server("/post/detail/seed-post-2").takeIf { "\"is_voted\":1" in it } }
        AppHost.show(main, "post-voted")
    }

    /** The post's menu, then Report: the server's reasons are listed; the chosen one reaches the server, which hides the post. */
    @Test
    fun reportAPostReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor { detail(main)?.takeIf { "Minh Pham" in AppHost.texts(it) } }
        AppHost.settle()
        SeedLogin.detailMenu(detail, R.id.menuItemDetailPostReport)
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.rvReport) != null } }
        val reason = AppHost.waitFor { shown(dialog.window!!.decorView, R.id.tvReason).firstOrNull { (it as TextView).text.toString() == "Spam" } }
        AppHost.show(main, "post-report-reasons")
        (reason.parent as View).performClick()
        AppHost.settle()
        dialog.findViewById<View>(R.id.lbOk).performClick()
        AppHost.waitFor { SeedLogin.server("/home/index").takeIf { "seed-post-3" !in it } }
    }

    /** The owner's menu on its own post: Turn off notifications, then Delete (of the menu shown then): the post leaves the server and the detail. */
    @Test
    fun deleteOwnPost() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val older = "Older ${System.nanoTime()}"
        Screens.send("POST", "/user/create_post", """{"content":"$older"}""")
        val text = "Mine ${System.nanoTime()}"
        val postId = JsonParser.parseString(Screens.send("POST", "/user/create_post", """{"content":"$text"}""")).asJsonObject["data"].asJsonObject["uuid"].asString
        main.vOpenDetailPostFragment(postId)
        val detail = AppHost.waitFor { detail(main)?.takeIf { text in AppHost.texts(it) } }
        AppHost.settle()
        SeedLogin.detailMenu(detail, R.id.menuItemFrgMyProPostOffNoti)
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvAlbumDeleOk) }.performClick()
        AppHost.waitFor { SeedLogin.server("/post/detail/$postId").takeIf { "\"off_noti\":1" in it } }
        AppHost.settle()
        SeedLogin.detailMenu(detail, R.id.menuItemFrgMyProPostOnDelete)
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { postId !in it } }
        // The detail stays on the user's other post (the row left), showing its text and no more of the deleted one.
        AppHost.waitFor { detail.takeIf { text !in AppHost.texts(it) && older in AppHost.texts(it) } }
        AppHost.settle(4)
        AppHost.show(main, "post-deleted")
        assertFalse(text in AppHost.texts(detail))
    }

    private fun detail(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view

    private fun shown(view: View, id: Int): List<View> = AppHost.all(view).filter { it.id == id && it.isShown }
}
