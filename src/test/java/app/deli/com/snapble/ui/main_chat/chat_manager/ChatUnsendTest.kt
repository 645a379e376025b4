/*
 * Tests unsending in a single chat. A typed message is first waited for on the peer's side, so it
 * has been sent before anyone tries to remove it. A long press on its text shows the room's Remove
 * entry, which opens ActionDeleteMessageBottomSheet, and the sheet's Unsend turns the row into a
 * removal notice. A second message then goes down the same path until the sheet is open. The
 * activity is rotated, and the recreated activity must hold no such sheet.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main_chat.dialog.ActionDeleteMessageBottomSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Unsend: my own message's long-press menu offers Remove, whose sheet's Unsend removes the message from the room; the sheet closes when the device turns. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatUnsendTest {

    @Test
    fun unsendMyMessage() {
        val app = AppHost.start()
        val (_, other, _, peer, got) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        val text = "oops " + System.nanoTime()
        ChatRoom.type(room, text)
        AppHost.waitFor { got.find { it.body == text } }
        // The long press goes to the row's text view found by the message text, which is what
        // brings up the room's menu.
        ChatRoom.row(room, text).findViewById<View>(R.id.lbTitleChatText).performLongClick()
        AppHost.waitFor { room.findViewById<View>(R.id.lnChatMenuRemove).takeIf { it.isShown } }
        AppHost.show(main, "chat_menu_own_message")
        room.findViewById<View>(R.id.lnChatMenuRemove).performClick()
        // The sheet counts as open only once its fragment is attached and its dialog is showing.
        val sheet = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ActionDeleteMessageBottomSheet>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        AppHost.show(sheet, "chat_delete_sheet")
        sheet.findViewById<View>(R.id.unSend).performClick()
        // The removed row is found by its notice text, because the original text is expected to be
        // gone.
        ChatRoom.row(room, "You removed this message")

        // The device turned while the sheet is open: the app stays up, and the sheet, its room's callback gone, closes.
        val kept = "kept " + System.nanoTime()
        ChatRoom.type(room, kept)
        AppHost.waitFor { got.find { it.body == kept } }
        ChatRoom.row(room, kept).findViewById<View>(R.id.lbTitleChatText).performLongClick()
        AppHost.waitFor { room.findViewById<View>(R.id.lnChatMenuRemove).takeIf { it.isShown } }.performClick()
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ActionDeleteMessageBottomSheet>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        // The rotation yields a new activity, so the later checks look at turned rather than main.
        val turned = AppHost.rotate(main) as MainActivity
        AppHost.settle(1)
        AppHost.show(turned, "chat_room_turned")
        // After the turn, no ActionDeleteMessageBottomSheet may remain among the recreated
        // activity's fragments.
        assertTrue(turned.supportFragmentManager.fragments.none { it is ActionDeleteMessageBottomSheet })
        peer.disconnect()
    }
}
