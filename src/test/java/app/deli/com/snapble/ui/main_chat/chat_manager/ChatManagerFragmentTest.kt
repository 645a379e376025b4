package app.deli.com.snapble.ui.main_chat.chat_manager

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.extension.ContentTypeExtension
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import org.jivesoftware.smack.chat2.ChatManager
import androidx.core.view.children
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Assert.assertEquals
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Chat room: a new chat opened from the conversation list starts with its first row, whose "Set a nickname" names the other user on the
 * server; a message typed and sent reaches the other user; theirs shows in the room; Info opens the chat's settings under the nickname,
 * again after Back. The room hides the main screen's bottom menu from the moment it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatManagerFragmentTest {

    @Test
    fun sendAndReceiveInASingleChat() {
        val app = AppHost.start()
        // A new chat with a user never chatted with: its room starts with the server's first row.
        val (me, other, _, peer, got) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        // The bottom menu as the room's view is made.
        var menu: Int? = null
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is ChatManagerFragment) menu = main.findViewById<Group>(R.id.groupMenuBottom).visibility
            }
        }, false)
        val room = ChatRoom.open(main, other.data.full_name)
        assertEquals(View.GONE, menu)
        val first = ChatRoom.row(room, "Say hello to " + other.data.full_name)
        AppHost.settle()
        AppHost.show(main, "chat_room_first_row")
        first.findViewById<View>(R.id.lbChangeName).performClick()
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.edtNewThread) != null } }
        dialog.findViewById<EditText>(R.id.edtNewThread).setText("Buddy")
        dialog.findViewById<View>(R.id.lbOk).performClick()
        AppHost.waitFor { SeedLogin.server("/chat/conversation/member/${other.uuid}").takeIf { "\"name\":\"Buddy\"" in it } }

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

        // The room's Info opens the chat's settings, under the nickname; Back, and Info opens them again.
        var shown = room
        repeat(2) {
            shown.findViewById<View>(R.id.icInfoChat).performClick()
            val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingSingleChatFragment>().firstOrNull()?.view }
            AppHost.waitFor { settings.findViewById<TextView>(R.id.tvSingleName).text.takeIf { it == "Buddy" } }
            AppHost.show(main, "single_chat_settings")
            main.onBackPressed()
            shown = AppHost.waitFor { main.supportFragmentManager.fragments.takeIf { f -> f.none { it is SettingSingleChatFragment } }?.firstOrNull { it is ChatManagerFragment && it.isVisible }?.view }
        }
        peer.disconnect()
    }
}
