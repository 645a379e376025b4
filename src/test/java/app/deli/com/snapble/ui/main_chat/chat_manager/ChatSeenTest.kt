package app.deli.com.snapble.ui.main_chat.chat_manager

import app.deli.com.snapble.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Seen: a message the other side has read shows "Seen". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSeenTest {

    @Test
    fun aReadMessageShowsSeen() {
        val app = AppHost.start()
        val (me, other, conversation, peer, got) = ChatRoom.chat(app)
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
