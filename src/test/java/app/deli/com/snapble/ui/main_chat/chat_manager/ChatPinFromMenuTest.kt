package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Pin from the long-press menu: two messages pinned with the menu's Pin are held by the server and counted and shown in the pinned bar; their lines stay in the reopened room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPinFromMenuTest {

    @Test
    fun theMenusPinShowsInThePinnedBar() {
        val app = AppHost.start()
        val (me, other, conversation, peer, _) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)
        val texts = listOf("first " + System.nanoTime(), "second " + System.nanoTime())
        for (text in texts) {
            ChatRoom.say(peer, other, me, text)
            AppHost.settle()
            ChatRoom.row(room, text).findViewById<View>(R.id.lbTitleChatText).performLongClick()
            AppHost.waitFor { room.findViewById<View>(R.id.lnChatMenuPin).takeIf { it.isShown } }.performClick()
            AppHost.waitFor { room.findViewById<AppCompatTextView>(R.id.lbChatPinContent).takeIf { it.isShown && text in it.text.toString() } }
        }
        AppHost.waitFor { room.findViewById<AppCompatTextView>(R.id.lbChatPinTitleCo).takeIf { it.text.toString() == "Pinned message (2)" } }
        AppHost.show(main, "chat_pinned_from_menu")
        val held = me.api("GET", "/xmpp/conversation/$conversation/messages/pinned").toString()
        check(texts.all { it in held }) { held }
        // Left and opened again, the room still shows my two "pinned a message" lines.
        main.onBackPressed()
        AppHost.waitFor { main.supportFragmentManager.fragments.takeIf { f -> f.none { it is ChatManagerFragment } } }
        val again = ChatRoom.open(main, other.data.full_name).findViewById<RecyclerView>(R.id.rvChat)
        AppHost.waitFor { again.children.count { row -> AppHost.texts(row).any { "pinned a message" in it } }.takeIf { it == 2 } }
        AppHost.show(main, "chat_pins_reopened")
        peer.disconnect()
    }
}
