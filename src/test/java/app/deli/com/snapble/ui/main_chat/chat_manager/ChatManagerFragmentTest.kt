package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.extension.ContentTypeExtension
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import androidx.core.view.children
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

/** Chat room: opened from the conversation list, a message typed and sent reaches the other user; theirs shows in the room; Info opens the chat's settings, again after Back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatManagerFragmentTest {

    @Test
    fun sendAndReceiveInASingleChat() {
        val app = AppHost.start()
        val me = ChatUser.login("0900000101", "seedpass1").signIn(app)
        val other = ChatUser.login("0900000102", "seedpass2")
        me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The XMPP service the main screen started, run as the system runs it.
        val started = shadowOf(app).nextStartedService
        Robolectric.buildService(SnapleXmppConnectService::class.java, started).create().startCommand(0, 1)
        AppHost.waitFor { SnapleXmppConnection.connection?.isAuthenticated?.takeIf { it } }

        main.switchTabMain(2, true)
        val home = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeChatFragment>().firstOrNull() }
        home.filterTypeChatByPosition(3)
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvChatContainer)
        AppHost.waitFor { list.children.find { other.data.full_name in AppHost.texts(it) } }!!.performClick()
        val room = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()?.view }

        val text = "hello " + System.nanoTime()
        room.findViewById<EditText>(R.id.edtInputChat).setText(text)
        room.findViewById<View>(R.id.btnSendChat).performClick()
        AppHost.waitFor { got.find { it.body == text } }

        val theirs = "hi " + System.nanoTime()
        // Sent as the app sends a text: the body with its content type.
        ChatManager.getInstanceFor(peer).chatWith(JidCreate.entityBareFrom(me.uuid + "@chat.example"))
            .send(peer.stanzaFactory.buildMessageStanza().setBody(theirs).addExtension(ContentTypeExtension("snapble/text").toExtension()).build())
        val rows = room.findViewById<RecyclerView>(R.id.rvChat)
        AppHost.waitFor { rows.children.find { theirs in AppHost.texts(it) } }
        AppHost.show(main, "chat_room")

        // The room's Info opens the chat's settings, under the other user's name; Back, and Info opens them again.
        var shown = room
        repeat(2) {
            shown.findViewById<View>(R.id.icInfoChat).performClick()
            val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingSingleChatFragment>().firstOrNull()?.view }
            AppHost.waitFor { settings.findViewById<TextView>(R.id.tvSingleName).text.takeIf { it == other.data.full_name } }
            AppHost.show(main, "single_chat_settings")
            main.onBackPressed()
            shown = AppHost.waitFor { main.supportFragmentManager.fragments.takeIf { f -> f.none { it is SettingSingleChatFragment } }?.firstOrNull { it is ChatManagerFragment && it.isVisible }?.view }
        }
        peer.disconnect()
    }
}
