package app.deli.com.snapble.ui.main_chat.frg_search_chat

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
        AppHost.waitFor {
            val adapter = list.adapter!!.takeIf { it.itemCount == 1 } ?: return@waitFor null
            AppHost.texts(adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, 0) }.itemView)
                .takeIf { "hello $word there" in it && "Search Peer" in it }
        }
        AppHost.show(main, "chat_search")
    }
}
