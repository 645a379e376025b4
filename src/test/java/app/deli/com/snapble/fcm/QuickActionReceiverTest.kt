/*
 * Drives a quick reply from a chat notification. The tapped intent goes to
 * QuickActionBroadReceiver, and the queued job is then run by calling onHandleWork through
 * reflection on a worker thread. A second seed user on its own XMPP connection waits for the text,
 * and the latest toast must show success or the server-error string.
 */
package app.deli.com.snapble.fcm

import android.content.Intent
import androidx.core.app.RemoteInput
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue

/** Chat: a reply typed into a chat notification reaches the other user through the server. */
@RunWith(RobolectricTestRunner::class)
class QuickActionReceiverTest {

    @Test
    fun notificationReplyReachesTheOtherUser() {
        val app = AppHost.start()
        // The first user's session is stored on the device. The second user only logs in, to act
        // as the peer.
        val me = ChatUser.login("0900000101", "seedpass1").signIn(app)
        val other = ChatUser.login("0900000102", "seedpass2")
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        // Creating a conversation with the other user gives the id the reply is sent under.
        val conv = me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")["data"].asJsonObject["id"].asString

        // The nanoTime suffix makes the body unique, so the find below matches this reply and not
        // an older message.
        val text = "reply " + System.nanoTime()
        val tap = Intent(QuickActionReceiver.QUICK_REPLY_KEY).putExtra("CONVERSATION_ID", conv)
            .putExtra("CONVERSATION_JID", other.uuid + "@chat.example")
        // addResultsToIntent stores the typed text the way an inline notification reply does,
        // keyed by QUICK_REPLY_DATA_KEY.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(QuickActionReceiver.QUICK_REPLY_DATA_KEY).build()), tap,
            android.os.Bundle().apply { putCharSequence(QuickActionReceiver.QUICK_REPLY_DATA_KEY, text) })
        QuickActionBroadReceiver().onReceive(app, tap)
        // The job the receiver queued, run as the system runs it.
        val work = Intent(tap.action).putExtras(tap).putExtra(QuickActionReceiver.QUICK_REPLY_DATA_KEY, text)
        // The work intent copies the tap's action and extras and also carries the text as a plain
        // string extra.
        runWork(work)

        AppHost.waitFor { got.find { it.body == text } }
        // A successful send must end with this success string as the latest toast.
        assertEquals(app.getString(R.string.lb_share_outside_media_success), AppHost.waitFor { ShadowToast.getTextOfLatestToast() })
        peer.disconnect()
    }

    @Test
    fun replyWithoutConversationShowsTheServerError() {
        val app = AppHost.start()
        ChatUser.login("0900000101", "seedpass1").signIn(app)
        // The intent carries no CONVERSATION_ID or CONVERSATION_JID, so the send fails and the
        // server-error string must be toasted.
        runWork(Intent(QuickActionReceiver.QUICK_REPLY_KEY).putExtra(QuickActionReceiver.QUICK_REPLY_DATA_KEY, "lost"))
        assertEquals(app.getString(R.string.lb_text_error_server), AppHost.waitFor { ShadowToast.getTextOfLatestToast() })
    }

    /** Runs the job on a worker thread, as JobIntentService does; it may wait for its answer on the main thread. */
    private fun runWork(work: Intent) {
        val service = Robolectric.buildService(QuickActionReceiver::class.java).create().get()
        // onHandleWork is not public, so it is reached by reflection with access turned on.
        val handle = QuickActionReceiver::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        // The thread is not joined; callers wait on the message or the toast instead, which leaves
        // the main thread free for any answer the job waits on there.
        Thread { handle.invoke(service, work) }.start()
    }
}
