package app.deli.com.snapble.ui.main_chat.chat_manager

import app.deli.com.snapble.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Single-chat history: signed in on a new device, a single chat's room pulled down shows the lines its archive holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatSingleHistoryTest {

    /** The line was said to the other user from my other device. */
    @Test
    fun aNewSignInShowsTheArchivedLinesOfASingleChat() {
        val app = AppHost.start()
        val (me, other, _, peer, _) = ChatRoom.chat(app)
        val text = "from my other phone " + System.nanoTime()
        me.xmpp().apply { ChatRoom.say(this, me, other, text) }.disconnect()
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)
        AppHost.pull(room)
        ChatRoom.row(room, text)
        AppHost.show(main, "chat_history_single")
        peer.disconnect()
    }
}
