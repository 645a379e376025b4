package app.deli.com.snapble.ui.main_chat.chat_manager

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.extension.ContentTypeExtension
import app.deli.com.snapble.services.xmpp.extension.HeaderExtension
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** The chat room as a user reaches it from the app's start. */
object ChatRoom {
    /** A fresh user signed in on this app ([me]) and a fresh peer online ([other], [peer]) with a single chat between them; what the peer receives lands in [got]. */
    data class Chat(val me: ChatUser, val other: ChatUser, val conversation: String, val peer: XMPPTCPConnection, val got: LinkedBlockingQueue<Message>)

    fun chat(app: Application): Chat {
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val conversation = me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")["data"].asJsonObject["id"].asString
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        return Chat(me, other, conversation, peer, got)
    }

    /** The XMPP service [main] started. */
    lateinit var service: ServiceController<SnapleXmppConnectService>

    /** The main screen (started by [intent] when given), with the XMPP service it started run as the system runs it, once the service is signed in. */
    fun main(app: Application, intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { connect(app) }

    /** Runs the XMPP service the main screen started as the system runs it, until the service is signed in. */
    fun connect(app: Application) {
        service = Robolectric.buildService(SnapleXmppConnectService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        AppHost.waitFor { SnapleXmppConnection.connection?.isAuthenticated?.takeIf { it } }
    }

    /** Opens the conversation named [name] from the chat tab's list ([tab] 2: groups, 3: single chats); the room's view. */
    fun open(main: MainActivity, name: String, tab: Int = 3): View {
        main.switchTabMain(2, true)
        val home = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeChatFragment>().firstOrNull() }
        home.filterTypeChatByPosition(tab)
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvChatContainer)
        // The row comes with the answer to the list's load, which the app waits for as long as its HTTP client lets it (5 minutes),
        // the list showing "No data" meanwhile.
        runCatching { AppHost.waitFor(Duration.ofMinutes(5)) { list.children.find { name in AppHost.texts(it) } } }
            .getOrElse { error("no row $name among ${list.adapter?.itemCount} rows: ${list.children.map { AppHost.texts(it) }.toList()}") }.performClick()
        return AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()?.view }
    }

    /** Types [text] into the room and taps send. */
    fun type(room: View, text: String) {
        room.findViewById<EditText>(R.id.edtInputChat).setText(text)
        room.findViewById<View>(R.id.btnSendChat).performClick()
    }

    /** The room's row that shows a text containing [text] (and [also], when given). */
    fun row(room: View, text: String, also: String? = null): View = runCatching {
        AppHost.waitFor {
            room.findViewById<RecyclerView>(R.id.rvChat).children.find { row ->
                AppHost.texts(row).let { t -> t.any { text in it } && (also == null || t.any { also in it }) }
            }
        }
    }.getOrElse { error("no row with $text/$also among ${room.findViewById<RecyclerView>(R.id.rvChat).children.map { AppHost.texts(it) }.toList()}") }

    /** [peer] (the other side, [from]) sends [text] to [to] as the app sends a text: a chat message with its content type and sender header; the message's id. */
    fun say(peer: XMPPTCPConnection, from: ChatUser, to: ChatUser, text: String): String {
        val m = peer.stanzaFactory.buildMessageStanza().ofType(Message.Type.chat).setBody(text).addExtension(ContentTypeExtension("snapble/text").toExtension())
            .addExtension(HeaderExtension(from.uuid, from.data.full_name, null, null, null).toExtension()).build()
        ChatManager.getInstanceFor(peer).chatWith(JidCreate.entityBareFrom(to.uuid + "@chat.example")).send(m)
        return m.stanzaId
    }

    /** [from], signed in elsewhere, says [text] in the group [id] named [name] (joining its room as the app does), then signs out. */
    fun sayInGroup(from: ChatUser, id: String, name: String, text: String) {
        val peer = from.xmpp()
        MultiUserChatManager.getInstanceFor(peer).getMultiUserChat(JidCreate.entityBareFrom("$id@conference.chat.example")).apply {
            join(Resourcepart.from(from.uuid))
            sendMessage(peer.stanzaFactory.buildMessageStanza().setBody(text).addExtension(ContentTypeExtension("snapble/text").toExtension())
                .addExtension(HeaderExtension(from.uuid, from.data.full_name, null, name, null).toExtension()))
        }
        peer.disconnect()
    }
}
