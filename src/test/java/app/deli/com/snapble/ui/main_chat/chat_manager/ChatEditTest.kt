package app.deli.com.snapble.ui.main_chat.chat_manager

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Edits and unsends: what the other side's app changes through the server shows in my open room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatEditTest {

    @Test
    fun aPeersEditAndUnsendShowInTheRoom() {
        val app = AppHost.start()
        val (me, other, conversation, peer) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        val first = "typo " + System.nanoTime()
        val id = ChatRoom.say(peer, other, me, first)
        ChatRoom.row(room, first)
        // The other side's app edits its message as its room does: through the server.
        val fixed = "fixed " + System.nanoTime()
        other.api("PUT", "/xmpp/conversation/$conversation/$id", """{"content":"$fixed"}""")
        ChatRoom.row(room, fixed)
        assertNull(room.findViewById<RecyclerView>(R.id.rvChat).children.find { row -> AppHost.texts(row).any { first in it } })
        AppHost.show(main, "chat_peer_edit")
        // Then unsends it for both sides.
        other.api("DELETE", "/xmpp/conversation/$conversation/$id", """{"type":"both"}""")
        ChatRoom.row(room, "This message was removed")
        peer.disconnect()
    }
}
