package app.deli.com.snapble.ui.main_chat.new_chat

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

/** New chat: the new-chat screen lists the partners I chat with, from the server; a picked one opens its room, and what I send there reaches the partner's chat account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewChatFragmentTest {

    @Test
    fun aPickedChatOpensItsRoom() {
        val app = AppHost.start()
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        // A chat with a partner, as the partner page's chat button starts one.
        me.api("POST", "/chat/conversation/create_chat", """{"target_id":"pa1","target_type":2}""")
        val partner = ChatUser.partner("staff@partner1.example", "partner123").xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(partner).addIncomingListener { _, m, _ -> got += m }
        val main = ChatRoom.main(app)

        main.vOpenNewChatFragment(0) // what the chat tab's search opens from its first tab
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewChatFragment>().firstOrNull()?.view }
        val row = AppHost.waitFor { screen.findViewById<RecyclerView>(R.id.rvNewChat).children.find { "Riverside Coffee" in AppHost.texts(it) } }
        AppHost.show(main, "new_chat")
        row.performClick()
        val room = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()?.view }
        AppHost.settle()
        ChatRoom.type(room, "A table for two tonight?")
        AppHost.waitFor { got.find { it.body == "A table for two tonight?" } }
        AppHost.show(main, "new_chat_room")
        partner.disconnect()
    }
}
