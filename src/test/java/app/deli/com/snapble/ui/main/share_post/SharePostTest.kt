package app.deli.com.snapble.ui.main.share_post

import android.view.View
import android.widget.EditText
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharePostTest {

    @Test
    fun resharedPostReachesTheServer() {
        // Sharing needs a verified phone: the new user verifies it with the code the stand-in "sent".
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pw123456")
        user.api("POST", "/user/sendCode", """{"phone":"$phone"}""")
        user.api("POST", "/user/verifyCode", """{"phone":"$phone","code":"${AppHost.waitFor { SignIn.sentCode(phone) }}"}""")
        val main = SeedLogin.main(phone, "pw123456")
        main.vOpenSharePostScreen("", "seed-post-2", false)
        val screen = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<SharePostFragment>().firstOrNull()?.view
        }
        val text = "Look at this ${System.nanoTime()}"
        screen.findViewById<EditText>(R.id.edPostComment).setText(text)
        screen.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { text in it } }
    }

    /** The share sheet of a post gets the post's share data: its loading ends, and re-share opens the share-post screen. */
    @Test
    fun shareSheetOfAPostReshares() {
        val main = SeedLogin.main()
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Minh Pham" in SeedLogin.texts(it) }
        }
        AppHost.settle()
        detail.findViewById<View>(R.id.imvSharePost).performClick()
        val sheet = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgShare>().firstOrNull()?.view }
        AppHost.waitFor { sheet.findViewById<View>(R.id.loadingFirebase).takeIf { it.visibility == View.GONE } }
        AppHost.show(main, "share_sheet")
        sheet.findViewById<View>(R.id.lnFrgShareCreatePost).performClick()
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SharePostFragment>().firstOrNull()?.view }
    }
}
