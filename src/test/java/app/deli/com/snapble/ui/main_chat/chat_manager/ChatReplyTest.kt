/*
 * Long-presses a message the peer sent and takes Reply. The test checks that the menu hides and
 * the quote bar names the sender. It then sends an answer and checks three things: the peer
 * receives it, its XML carries the sender's name, and the room shows the answer row with its
 * "Replying to" label.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Reply: a reply to a received message names its sender, in the room and in what the other side gets; the long-press menu closes once Reply is chosen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatReplyTest {

    @Test
    fun replyToAReceivedMessageNamesItsSender() {
        val app = AppHost.start()
        // The got queue collects every message the peer's connection receives.
        val (me, other, _, peer, got) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        val theirs = "question " + System.nanoTime()
        ChatRoom.say(peer, other, me, theirs)
        // The long press goes to the row's text view, which opens the message menu.
        ChatRoom.row(room, theirs).findViewById<View>(R.id.lbTitleChatText).performLongClick()
        AppHost.waitFor { room.findViewById<View>(R.id.lnChatMenuReply).takeIf { it.isShown } }
        AppHost.show(main, "chat_long_click_menu")
        room.findViewById<View>(R.id.lnChatMenuReply).performClick()
        // Checked right after the tap, with no wait, so the menu must hide as part of handling
        // Reply.
        check(!room.findViewById<View>(R.id.longClickMenu).isShown) { "the menu stays over the input bar after Reply" }
        assertEquals("Replying to ${other.data.full_name}", room.findViewById<AppCompatTextView>(R.id.lbQuoteMessageSender).text.toString())

        val answer = "answer " + System.nanoTime()
        ChatRoom.type(room, answer)
        // Waits until the peer has received a message whose body is exactly the answer.
        val reply = AppHost.waitFor { got.find { it.body == answer } }
        check(other.data.full_name in reply.toXML().toString()) { reply.toXML().toString() }
        // The room's row must show both the answer and the reply label.
        ChatRoom.row(room, answer, "Replying to ${other.data.full_name}")
        AppHost.show(main, "chat_reply")
        // Closes the peer connection that ChatRoom.chat opened.
        peer.disconnect()
    }
}
