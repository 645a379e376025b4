package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

/** Forward: a received message forwarded from the room to another conversation reaches that conversation's user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatForwardTest {

    @Test
    fun aForwardedMessageReachesTheChosenChat() {
        val app = AppHost.start()
        val (me, other, _, peer) = ChatRoom.chat(app)
        val third = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        me.api("POST", "/xmpp/conversation", """{"user_id":"${third.uuid}"}""")
        val thirdPeer = third.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(thirdPeer).addIncomingListener { _, m, _ -> got += m }
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        val text = "pass it on " + System.nanoTime()
        ChatRoom.say(peer, other, me, text)
        ChatRoom.row(room, text).findViewById<View>(R.id.lbTitleChatText).performLongClick()
        AppHost.waitFor { room.findViewById<View>(R.id.lnChatMenuForward).takeIf { it.isShown } }.performClick()
        val forward = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ForwardAttachmentChatFragment>().firstOrNull()?.view }
        val recent = forward.findViewById<RecyclerView>(R.id.rvFrgFwdLasted)
        AppHost.waitFor { recent.children.find { third.data.full_name in AppHost.texts(it) } }.performClick()
        AppHost.settle(1)
        AppHost.show(main, "chat_forward")
        forward.findViewById<View>(R.id.tvFrgFwdDone).performClick()
        AppHost.waitFor { got.find { it.body == text } }
        peer.disconnect()
        thirdPeer.disconnect()
    }
}
