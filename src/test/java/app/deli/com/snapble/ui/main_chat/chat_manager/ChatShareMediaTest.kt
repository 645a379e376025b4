package app.deli.com.snapble.ui.main_chat.chat_manager

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

/** Share media to a chat: from the room, a post picked from my media grid reaches the other user as a post attachment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatShareMediaTest {

    @Test
    fun aPickedPostReachesTheChat() {
        val app = AppHost.start()
        val me = ChatUser.login("0900000101", "seedpass1").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        val main = ChatRoom.main(app)
        ChatRoom.open(main, other.data.full_name)

        // The room asks for the media grid as its share-post action does.
        main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().first()
            .sendActionChat(ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal, Bundle())
        val grid = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShareChatFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.container_data)
        AppHost.waitFor { grid.adapter?.itemCount?.takeIf { it > 0 } }
        AppHost.show(main, "share_media_grid")
        val cell = grid.adapter!!.let { it.createViewHolder(grid, it.getItemViewType(0)).apply { it.bindViewHolder(this, 0) } }.itemView
        cell.findViewById<android.view.View>(R.id.btn_click).performClick()
        val post = AppHost.waitFor { got.find { it.body == "Share a Post" } }
        check("type='snapble/post'" in post.toXML().toString()) { post.toXML().toString() }
        AppHost.settle()
        AppHost.show(main, "chat_post_sent")
        peer.disconnect()
    }
}
