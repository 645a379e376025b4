package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Pinned bar: a message the other side pinned through the server shows in the room's pinned bar, whose button lists the pins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPinnedBarTest {

    @Test
    fun aPeersPinShowsInThePinnedBar() {
        val app = AppHost.start()
        val (me, other, conversation, peer, _) = ChatRoom.chat(app)
        val text = "remember " + System.nanoTime()
        val id = ChatRoom.say(peer, other, me, text)
        // Pinned as the other side's app pins it, once the server has archived the message.
        AppHost.waitFor {
            other.api("POST", "/xmpp/conversation/$conversation/$id/pin", "{}")
            other.api("GET", "/xmpp/conversation/$conversation/messages/pinned").toString().takeIf { text in it }
        }
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)
        AppHost.settle(3)
        AppHost.show(main, "chat_pinned_bar")
        AppHost.waitFor { room.findViewById<AppCompatTextView>(R.id.lbChatPinContent).takeIf { it.isShown && text in it.text.toString() } }
        room.findViewById<View>(R.id.btnShowHideChatPin).performClick()
        AppHost.waitFor { room.findViewById<RecyclerView>(R.id.rcvChatPinContent).takeIf { it.isShown } }
        AppHost.show(main, "chat_pinned_list")
        peer.disconnect()
    }
}
