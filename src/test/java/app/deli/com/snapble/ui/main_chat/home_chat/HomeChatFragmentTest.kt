package app.deli.com.snapble.ui.main_chat.home_chat

import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import app.deli.com.snapble.util.CommonUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Chat tab: the conversation list shows the user's conversations from the server, at their times and with their last lines. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeChatFragmentTest {

    /** A new group shows at the time it was made; a single chat shows the last line the server holds, then a line that arrives while the list is open. */
    @Test
    fun chatTabListsTheServersConversations() {
        val app = AppHost.start()
        val (me, other, _, peer) = ChatRoom.chat(app)
        val name = "group " + System.nanoTime()
        val made = System.currentTimeMillis()
        me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${other.uuid}"],"group_name":"$name"}""")
        val (before, now) = listOf("before ", "now ").map { it + System.nanoTime() }
        ChatRoom.say(peer, other, me, before)
        AppHost.waitFor { me.api("GET", "/xmpp/conversations/last_message").toString().takeIf { before in it } } // once the server holds it

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchTabMain(2, true)
        val chat = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeChatFragment>().firstOrNull() }
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rvChatContainer)
        val row = { texts: List<String>, limit: Duration -> AppHost.waitFor(limit) { list.children.find { AppHost.texts(it).containsAll(texts) } } }
        // Before the chat connects, the single chat's row shows the server's last line (it comes with the list's load, see ChatRoom.open).
        row(listOf(other.data.full_name, before), Duration.ofMinutes(5))
        chat.filterTypeChatByPosition(2) // the groups tab
        // The group's row shows the time it was made.
        val time = row(listOf(name), Duration.ofSeconds(20)).findViewById<TextView>(R.id.tvHomeChatTime).text.toString()
        check(time in listOf(made, System.currentTimeMillis()).map(CommonUtils::formatTimeFromMillis)) { time }
        AppHost.show(main, "home_chat")
        chat.filterTypeChatByPosition(3) // the single chats
        ChatRoom.connect(app)
        ChatRoom.say(peer, other, me, now)
        row(listOf(other.data.full_name, now), Duration.ofSeconds(20)) // a line that arrives while the list is open
        AppHost.show(main, "home_chat_last_line")
        peer.disconnect()
    }
}
