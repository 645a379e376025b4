package app.deli.com.snapble.ui.main_chat.home_chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import app.deli.com.snapble.util.CommonUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Chat tab: the conversation list shows the user's conversations from the server, at their times. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeChatFragmentTest {

    @Test
    fun chatTabListsANewGroup() {
        val app = AppHost.start()
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val name = "group " + System.nanoTime()
        val made = System.currentTimeMillis()
        me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${other.uuid}"],"group_name":"$name"}""")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchTabMain(2, true)
        val chat = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeChatFragment>().firstOrNull() }
        chat.filterTypeChatByPosition(2) // the groups tab
        val row = AppHost.waitFor(java.time.Duration.ofSeconds(20)) {
            // The rows as the list binds them (the list's own layout is measured 0 high on this host).
            chat.view?.findViewById<RecyclerView>(R.id.rvChatContainer)?.let { list ->
                val adapter = list.adapter!!
                (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) } }
                    .find { row -> AppHost.texts(row.itemView).contains(name) }
            }
        }
        // Its time is when it was made (it read a time of January 1970).
        val time = row.itemView.findViewById<TextView>(R.id.tvHomeChatTime).text.toString()
        check(time in listOf(made, System.currentTimeMillis()).map(CommonUtils::formatTimeFromMillis)) { time }
        AppHost.show(main, "home_chat")
    }
}

