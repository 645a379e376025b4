package app.deli.com.snapble.ui.main_chat.chat_manager

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

/** Seen: a message the other side has read shows "Seen". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSeenTest {

    @Test
    fun aReadMessageShowsSeen() {
        val app = AppHost.start()
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val conversation = me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")["data"].asJsonObject["id"].asString
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        val text = "read me " + System.nanoTime()
        ChatRoom.type(room, text)
        val sent = AppHost.waitFor { got.find { it.body == text } }
        // The other side's app marks it read as it shows it.
        other.api("POST", "/xmpp/conversation/$conversation/${sent.stanzaId}/read", "{}")
        ChatRoom.row(room, text, "Seen")
        AppHost.show(main, "chat_seen")
        peer.disconnect()
    }
}
