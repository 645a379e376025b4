/*
 * The first test logs in two seed users. The first is connected through the app's
 * SnapleXmppConnection, the second through a plain Smack connection. Single messages go both ways,
 * then a group room created through the API is joined from both sides and used both ways. The
 * app's side of each exchange is seen through the local "RECEIVED_NEW_MSG" broadcast, which
 * carries a DataMessage. The second test shows that with no stored user no connection is set, and
 * that a wrong password leaves the connection unauthenticated.
 */
package app.deli.com.snapble.services.xmpp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.services.xmpp.extension.ContentTypeExtension
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.util.constants.AppConstants
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue

/** Chat: the app's own XMPP connection (logged in with the credentials the login stored) talks to a second user through the real server. */
@RunWith(RobolectricTestRunner::class)
class SnapleXmppConnectionTest {

    @Test
    fun twoUsersExchangeSingleAndGroupMessages() {
        val app = AppHost.start()
        val me = ChatUser.login("0900000101", "seedpass1")
        val other = ChatUser.login("0900000102", "seedpass2")
        // The user and token are stored before connecting. With no user stored, the second test
        // shows that no connection is made.
        AppConstants.updateInfoUser(me.data)
        AppConstants.updateCurrentUserToken(me.token)

        val received = mutableListOf<DataMessage>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            // Each DataMessage arrives as a parcelable extra; broadcasts without one are ignored.
            override fun onReceive(c: Context, i: Intent) { i.getParcelableExtra<DataMessage>("XMPP_ACTION_RECEIVE_DATA")?.let { received += it } }
        }, IntentFilter("RECEIVED_NEW_MSG"))
        // Null jid and password still authenticate here, using the login stored just above.
        val connection = SnapleXmppConnection(app, null, null)
        connection.connect()
        // The connection is read from a static field; takeIf turns false into null so waitFor
        // keeps polling until login completes.
        AppHost.waitFor { SnapleXmppConnection.connection?.isAuthenticated?.takeIf { it } }

        // Single chat, both ways.
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        val mine = "hello ${System.nanoTime()}"
        // The message id is unique per run, and the "snapble/text" content extension goes along
        // with the body.
        SnapbleXmppUtil.send(app, other.uuid + "@chat.example", arrayListOf(ContentTypeExtension("snapble/text")), mine, "m" + System.nanoTime())
        AppHost.waitFor { got.find { it.body == mine } }
        val theirs = "hi ${System.nanoTime()}"
        ChatManager.getInstanceFor(peer).chatWith(JidCreate.entityBareFrom(me.uuid + "@chat.example")).send(theirs)
        assertEquals(other.uuid, AppHost.waitFor { received.find { it.body == theirs } }.from?.substringBefore("@"))

        // Group chat: the stand-in makes the room and invites; both sides join and exchange.
        val group = me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${other.uuid}"],"group_name":"g${System.nanoTime()}"}""")
        // The room JID is the conversation id plus "@conference.chat.example".
        val room = group["data"].asJsonObject["id"].asString + "@conference.chat.example"
        // The app joins the room through its own XMPP action before either side sends anything.
        SnapbleXmppUtil.sendXmppAction(app, room, "ACTION_JOIN_CONVERSATION")
        val muc = MultiUserChatManager.getInstanceFor(peer).getMultiUserChat(JidCreate.entityBareFrom(room))
        // The peer joins using its uuid as its nickname.
        muc.join(Resourcepart.from(other.uuid))
        val inRoom = LinkedBlockingQueue<Message>()
        muc.addMessageListener { inRoom += it }
        val toGroup = "group ${System.nanoTime()}"
        SnapbleXmppUtil.send(app, room, arrayListOf(ContentTypeExtension("snapble/text")), toGroup, "g" + System.nanoTime())
        AppHost.waitFor { inRoom.find { it.body == toGroup } }
        val fromGroup = "back ${System.nanoTime()}"
        muc.sendMessage(fromGroup)
        // A message sent by the peer to the room must reach the app through the same local
        // broadcast as single chats.
        AppHost.waitFor { received.find { it.body == fromGroup } }
        peer.disconnect()
        connection.disconnect()
    }

    @Test
    fun noStoredLoginMeansNoConnectionAndWrongPasswordNoSession() {
        AppHost.start()
        // Clearing the stored user means the connection has no credentials to use.
        AppConstants.updateInfoUser(null)
        SnapleXmppConnection(RuntimeEnvironment.getApplication(), null, null).connect()
        // The static connection stays null when there is no stored login.
        assertNull(SnapleXmppConnection.connection)

        val me = ChatUser.login("0900000103", "seedpass3")
        // The jid from the login response is passed explicitly, together with a wrong password.
        val wrong = SnapleXmppConnection(RuntimeEnvironment.getApplication(), me.data.xmpp!!.jid, "not-the-password")
        wrong.connect()
        // The connection object exists, but it must not be authenticated.
        assertFalse(SnapleXmppConnection.connection!!.isAuthenticated)
        wrong.disconnect()
    }
}
