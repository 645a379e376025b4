package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.dialog.PinMessageDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Full pin list: at five pins the menu's Pin on a sixth line opens the list of pins instead; the device turned while it is open, the app stays up and the list closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPinListTurnTest {

    @Test
    fun theFullPinListClosesWhenTheDeviceTurns() {
        val app = AppHost.start()
        val (me, other, conversation, peer, _) = ChatRoom.chat(app)
        // Five lines pinned from the other side's app (its request: the headline's id and time), once the server has archived them.
        val texts = (1..5).map { "pinned $it " + System.nanoTime() }
        val ids = texts.map { ChatRoom.say(peer, other, me, it) }
        AppHost.waitFor {
            ids.forEach { other.api("POST", "/xmpp/conversation/$conversation/$it/pin", """{"headline_message_id":"pin${System.nanoTime()}","dateCreateAt":${System.currentTimeMillis()}}""") }
            other.api("GET", "/xmpp/conversation/$conversation/messages/pinned").toString().takeIf { held -> texts.all { it in held } }
        }
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)
        AppHost.waitFor { room.findViewById<AppCompatTextView>(R.id.lbChatPinTitleCo).takeIf { it.text.toString() == "Pinned message (5)" } }
        val text = "sixth " + System.nanoTime()
        ChatRoom.say(peer, other, me, text)
        AppHost.settle()
        ChatRoom.row(room, text).findViewById<View>(R.id.lbTitleChatText).performLongClick()
        AppHost.waitFor { room.findViewById<View>(R.id.lnChatMenuPin).takeIf { it.isShown } }.performClick()
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PinMessageDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        AppHost.show(main, "chat_pin_list")

        val turned = AppHost.rotate(main) as MainActivity
        AppHost.settle()
        AppHost.show(turned, "chat_pin_list_turned")
        check(turned.supportFragmentManager.fragments.none { it is PinMessageDialog })
        peer.disconnect()
    }
}
