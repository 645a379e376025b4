package app.deli.com.snapble.ui.main.share_post

import android.view.View
import android.widget.EditText
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment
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
}
