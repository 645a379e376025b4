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

/**
 * Pinned bar: while the app runs, the other side pins a line this device doesn't hold (said from my other phone) and the server
 * tells it with a pin headline; the room shows the headline and the line, and its pinned bar, whose button lists the pins, shows the line.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPinnedBarTest {

    @Test
    fun aPeersPinShowsInThePinnedBar() {
        val app = AppHost.start()
        val (me, other, conversation, peer, _) = ChatRoom.chat(app)
        val text = "remember " + System.nanoTime()
        val id = me.xmpp().run { ChatRoom.say(this, me, other, text).also { disconnect() } }
        val main = ChatRoom.main(app)
        // Pinned as the other side's app pins it (its request: the headline's id and time), once the server has archived the line;
        // the server tells the pin to this device as a headline.
        val pin = """{"headline_message_id":"pin${System.nanoTime()}","dateCreateAt":${System.currentTimeMillis()}}"""
        AppHost.waitFor {
            other.api("POST", "/xmpp/conversation/$conversation/$id/pin", pin)
            other.api("GET", "/xmpp/conversation/$conversation/messages/pinned").toString().takeIf { text in it }
        }
        val room = ChatRoom.open(main, other.data.full_name)
        ChatRoom.row(room, "pinned a message")
        ChatRoom.row(room, text)
        AppHost.show(main, "chat_pinned_bar")
        AppHost.waitFor { room.findViewById<AppCompatTextView>(R.id.lbChatPinContent).takeIf { it.isShown && text in it.text.toString() } }
        room.findViewById<View>(R.id.btnShowHideChatPin).performClick()
        AppHost.waitFor { room.findViewById<RecyclerView>(R.id.rcvChatPinContent).takeIf { it.isShown && AppHost.texts(it).any { t -> text in t } } }
        AppHost.show(main, "chat_pinned_list")
        peer.disconnect()
    }
}
