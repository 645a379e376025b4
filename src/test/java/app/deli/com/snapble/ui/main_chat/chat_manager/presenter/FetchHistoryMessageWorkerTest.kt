/*
 * Tests the group archive backfill. One seed user creates a group with another seed user through
 * the API. The other user joins the room over XMPP, posts one line and disconnects, so the line is
 * on the server before the app connects. MainActivity and the connect service are then started
 * under Robolectric. Once the service's connection is authenticated, ChatUtils.fetchMessageToPin
 * is called for the room, and the local Realm store is polled until a message with that body
 * appears.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.presenter

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import io.realm.Realm
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** History backfill: the worker the app enqueues pulls a group's archived message from the server's archive into the local store. */
@RunWith(RobolectricTestRunner::class)
class FetchHistoryMessageWorkerTest {

    @Test
    fun pullsAGroupMessageFromTheArchive() {
        val app = AppHost.start()
        val me = ChatUser.login("0900000101", "seedpass1").signIn(app)
        val other = ChatUser.login("0900000103", "seedpass3")
        // type 1 with a member list makes a group; the id returned in the response becomes the
        // room's local part.
        val id = me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${other.uuid}"],"group_name":"mam ${System.nanoTime()}"}""")["data"].asJsonObject["id"].asString
        val room = "$id@conference.chat.example"
        val text = "archived " + System.nanoTime()
        val peer = other.xmpp()
        MultiUserChatManager.getInstanceFor(peer).getMultiUserChat(JidCreate.entityBareFrom(room)).apply { join(Resourcepart.from("other")); sendMessage(text) }
        peer.disconnect()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The activity's setup leaves the service Intent as the next started service; the service
        // is built from that Intent, then created and started by hand.
        Robolectric.buildService(SnapleXmppConnectService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        AppHost.waitFor { SnapleXmppConnection.connection?.isAuthenticated?.takeIf { it } }

        val now = System.currentTimeMillis()
        // The two times lie one minute after and one minute before now, so the window includes the
        // line posted moments earlier.
        ChatUtils.fetchMessageToPin(app, room, now + 60_000, now - 60_000)
        // Only a stored DataMessage whose body equals the posted text ends the wait.
        AppHost.waitFor { Realm.getDefaultInstance().where(DataMessage::class.java).equalTo("body", text).findFirst() }
    }
}
