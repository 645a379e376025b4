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
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import androidx.recyclerview.widget.RecyclerView
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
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
        AppHost.settle()
        AppHost.show(main, "share_post")
        screen.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { text in it } }
    }

    /** The share sheet of a post gets the post's share data: its loading ends, its people list fills, and re-share opens the share-post screen. */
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
        val people = sheet.findViewById<RecyclerView>(R.id.rcvFrgShareSuggestion)
        AppHost.waitFor { (0 until people.childCount).firstOrNull { "Hoa Nguyen" in SeedLogin.texts(people.getChildAt(it)) } }
        AppHost.show(main, "share_sheet")
        sheet.findViewById<View>(R.id.lnFrgShareCreatePost).performClick()
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SharePostFragment>().firstOrNull()?.view }
    }

    /** Send to a chat: on a post's share sheet, the send button of a recent conversation's row hands the post to the other user over XMPP. */
    @Test
    fun shareSheetSendsThePostToAChat() {
        val app = AppHost.start()
        val me = ChatUser.login("0900000101", "seedpass1").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        val main = ChatRoom.main(app)
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Minh Pham" in SeedLogin.texts(it) }
        }
        AppHost.settle()
        detail.findViewById<View>(R.id.imvSharePost).performClick()
        val sheet = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgShare>().firstOrNull()?.view }
        val recent = sheet.findViewById<RecyclerView>(R.id.rcvFrgShareRecent)
        val row = AppHost.waitFor { (0 until recent.childCount).map { recent.getChildAt(it) }.firstOrNull { other.data.full_name in SeedLogin.texts(it) } }
        AppHost.show(main, "share_sheet_people")
        row.findViewById<View>(R.id.imgItemFrgShare).findViewById<View>(R.id.llMyContainerTouchable).performClick()
        val post = AppHost.waitFor { got.find { "snapble/post" in it.toXML().toString() } }
        check("id='seed-post-3'" in post.toXML().toString()) { post.toXML().toString() }
        AppHost.show(main, "share_sheet_sent")
        peer.disconnect()
    }
}
