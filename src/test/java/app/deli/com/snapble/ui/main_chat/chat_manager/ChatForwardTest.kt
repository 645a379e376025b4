package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Forward: a received message forwarded from the room to two conversations chosen under Recent reaches both, and not a third taken off again with its chip's ×. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatForwardTest {

    @Test
    fun aForwardedMessageReachesTheChosenChats() {
        val app = AppHost.start()
        val (me, other, _, peer) = ChatRoom.chat(app)
        val chosen = List(2) { ChatUser.register(SeedLogin.freshPhone(), "pw123456") }
        val dropped = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        (chosen + dropped).forEach { me.api("POST", "/xmpp/conversation", """{"user_id":"${it.uuid}"}""") }
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        val text = "pass it on " + System.nanoTime()
        ChatRoom.say(peer, other, me, text)
        ChatRoom.row(room, text).findViewById<View>(R.id.lbTitleChatText).performLongClick()
        AppHost.waitFor { room.findViewById<View>(R.id.lnChatMenuForward).takeIf { it.isShown } }.performClick()
        val forward = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ForwardAttachmentChatFragment>().firstOrNull()?.view }
        val recent = forward.findViewById<RecyclerView>(R.id.rvFrgFwdLasted)
        for (user in listOf(dropped) + chosen) {
            AppHost.waitFor { recent.children.find { user.data.full_name in AppHost.texts(it) } }.performClick()
            AppHost.settle(1)
        }
        // The × on its chip in the selection bar takes the first chosen chat off again.
        val bar = forward.findViewById<RecyclerView>(R.id.rvFrgFwdConversation)
        AppHost.waitFor { bar.children.find { dropped.data.full_name in AppHost.texts(it) } }
            .findViewById<View>(R.id.icFrgFwdRemove).findViewById<View>(R.id.clChildIcon).performClick()
        AppHost.settle(1)
        // Each Recent row still shows its own conversation.
        val rows = recent.children.map { AppHost.texts(it) }.toList()
        check((chosen + other).all { user -> rows.count { user.data.full_name in it } == 1 }) { rows }
        AppHost.show(main, "chat_forward")
        forward.findViewById<View>(R.id.tvFrgFwdDone).performClick()
        // The server holds the message as the last line of both chosen conversations, and not of the one taken off.
        val last = AppHost.waitFor {
            val last = me.api("GET", "/xmpp/conversations/last_message")["data"].asJsonObject["messages"].asJsonArray.map { it.toString() }
            last.takeIf { chosen.all { user -> last.any { text in it && user.uuid in it } } }
        }
        check(last.none { text in it && dropped.uuid in it }) { last }
        peer.disconnect()
    }
}
