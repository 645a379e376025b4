/*
 * Tests chat search over the local Realm store. Each test writes a conversation and messages
 * straight into Realm, using a word made unique with nanoTime. It then opens FrgSearchChat and
 * types the word. The first test binds the single result row and reads its texts. The second test
 * checks paging: the first page holds 20 rows, and after the query is cut to one letter and the
 * list is dragged to its end, exactly one more row must load.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppUser
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.services.xmpp.model.ContentType
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.FrgSearchChat
import io.realm.Realm
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Chat search: a typed word finds the stored message that holds it, shown with its conversation's name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgSearchChatTest {

    @Test
    fun findsAStoredMessageByAWordOfIt() {
        ChatUser.login("0900000101", "seedpass1").signIn(AppHost.start())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val word = "zebra" + System.nanoTime()
        val peer = "peer" + System.nanoTime() + "@chat.example"
        // The message's conversationId is set equal to the conversation's localId, and the result
        // row is expected to show that conversation's name, "Search Peer".
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.insertOrUpdate(Conversation().apply { localId = peer; id = word; to = XmppUser().apply { jid = peer; name = "Search Peer" } })
            realm.insertOrUpdate(DataMessage().apply {
                id = word; conversationId = peer; body = "hello $word there"; actionTime = System.currentTimeMillis()
                contentType = ContentType(type = "snapble/text")
            })
        }

        main.vOpenNewChatFragment(2)
        val search = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgSearchChat>().firstOrNull()?.view }
        search.findViewById<EditText>(R.id.edtSearch)!!.setText(word)
        val list = search.findViewById<RecyclerView>(R.id.rcvSearchChat)!!
        // Stays null until the adapter holds exactly one item and that item, once bound, shows
        // both the message body and the conversation name.
        AppHost.waitFor {
            val adapter = list.adapter!!.takeIf { it.itemCount == 1 } ?: return@waitFor null
            // The row is created and bound by hand from the adapter instead of read from laid-out
            // children, so its texts are available even before layout.
            AppHost.texts(adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, 0) }.itemView)
                .takeIf { "hello $word there" in it && "Search Peer" in it }
        }
        AppHost.show(main, "chat_search")
    }

    /** With a word's first page of messages shown, a search cut to one letter (which runs no search) and a scroll to the list's end add only the word's next message. */
    @Test
    fun theNextPageKeepsTheShownWord() {
        ChatUser.login("0900000101", "seedpass1").signIn(AppHost.start())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val word = "qx" + System.nanoTime()
        val peer = "peer" + System.nanoTime() + "@chat.example"
        val now = System.currentTimeMillis()
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.insertOrUpdate(Conversation().apply { localId = peer; id = word; to = XmppUser().apply { jid = peer; name = "Search Peer" } })
            for ((n, body) in (1..21).map { "$word line $it" }.plus("quite another line").withIndex()) realm.insertOrUpdate(DataMessage().apply {
                id = "$word-$n"; conversationId = peer; this.body = body; actionTime = now - n * 1000
                contentType = ContentType(type = "snapble/text")
            })
        }

        main.vOpenNewChatFragment(2)
        val search = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgSearchChat>().firstOrNull()?.view }
        val field = search.findViewById<EditText>(R.id.edtSearch)!!
        field.setText(word)
        val list = search.findViewById<RecyclerView>(R.id.rcvSearchChat)!!
        // The first page holds 20 of the 21 matching messages.
        AppHost.waitFor { list.adapter!!.itemCount.takeIf { it == 20 } }
        // Every stored body, including "quite another line", contains "q". If the next page
        // searched for "q", more than one extra row would load, so a total of exactly 21 shows
        // that the shown word was kept.
        field.setText("q")
        AppHost.settle()
        // A finger drags the list up until it shows its end.
        do {
            val down = SystemClock.uptimeMillis()
            // Each pass is one DOWN, eight MOVEs and one UP, 100 ms apart. The touch point moves
            // from 90% of the list's height up to 18% (0.9 - 9 × 0.08), which scrolls the list
            // toward its end.
            for ((step, action) in listOf(MotionEvent.ACTION_DOWN).plus(List(8) { MotionEvent.ACTION_MOVE }).plus(MotionEvent.ACTION_UP).withIndex())
                MotionEvent.obtain(down, down + step * 100L, action, list.width / 2f, list.height * (0.9f - step * 0.08f), 0).also { list.dispatchTouchEvent(it); it.recycle() }
            AppHost.settle(1)
        } while (list.canScrollVertically(1))
        val rows = AppHost.waitFor { list.adapter!!.itemCount.takeIf { it > 20 } }
        check(rows == 21) { "$rows rows" }
        AppHost.show(main, "chat_search_next_page")
    }
}
