package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.extension.ContentTypeExtension
import app.deli.com.snapble.services.xmpp.extension.HeaderExtension
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Pinned bar: while the app runs, the other side pins a line this device doesn't hold (said from my other phone) and tells it
 * with a pin headline; the room shows the headline and the line, and its pinned bar, whose button lists the pins, shows the line.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPinnedBarTest {

    @Test
    fun aPeersPinShowsInThePinnedBar() {
        val app = AppHost.start()
        val (me, other, conversation, peer, _) = ChatRoom.chat(app)
        val text = "remember " + System.nanoTime()
        val said = System.currentTimeMillis() - 1000
        val id = me.xmpp().run { ChatRoom.say(this, me, other, text).also { disconnect() } }
        val main = ChatRoom.main(app)
        // Pinned as the other side's app pins it, once the server has archived the line; the pin reaches this device as a headline.
        AppHost.waitFor {
            other.api("POST", "/xmpp/conversation/$conversation/$id/pin", "{}")
            other.api("GET", "/xmpp/conversation/$conversation/messages/pinned").toString().takeIf { text in it }
        }
        val pin = StandardExtensionElement.builder("attachment", "urn:xmpp:attachment").addAttribute("type", "pin_message")
            .addAttribute("message_id", id).addAttribute("message_created_at", "$said").addAttribute("pinned_at", "${System.currentTimeMillis()}").build()
        ChatManager.getInstanceFor(peer).chatWith(JidCreate.entityBareFrom(me.uuid + "@chat.example")).send(
            peer.stanzaFactory.buildMessageStanza().setBody("Pin message").addExtension(ContentTypeExtension("snapble/headline").toExtension())
                .addExtension(pin).addExtension(HeaderExtension(other.uuid, other.data.full_name, null, null, null).toExtension()).build()
        )
        val room = ChatRoom.open(main, other.data.full_name)
        ChatRoom.row(room, "pinned a message")
        ChatRoom.row(room, text)
        AppHost.show(main, "chat_pinned_bar")
        AppHost.waitFor { room.findViewById<AppCompatTextView>(R.id.lbChatPinContent).takeIf { it.isShown && text in it.text.toString() } }
        room.findViewById<View>(R.id.btnShowHideChatPin).performClick()
        AppHost.waitFor { room.findViewById<RecyclerView>(R.id.rcvChatPinContent).takeIf { it.isShown } }
        AppHost.show(main, "chat_pinned_list")
        peer.disconnect()
    }
}
