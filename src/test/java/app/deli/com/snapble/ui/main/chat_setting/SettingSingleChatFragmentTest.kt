package app.deli.com.snapble.ui.main.chat_setting

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Single-chat settings from the room: Block user asks to block, and once blocked asks to unblock; a chat hidden, then
 * unhidden, still shows its last line in the chat list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingSingleChatFragmentTest {

    @Test
    fun blockThenUnblockAndHideThenUnhide() {
        val app = AppHost.start()
        val (me, other, _, peer, _) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)
        val text = "last " + System.nanoTime()
        ChatRoom.say(peer, other, me, text)
        ChatRoom.row(room, text)
        room.findViewById<View>(R.id.icInfoChat).performClick()
        val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingSingleChatFragment>().firstOrNull()?.view }
        // The dialog asks what a tap on the row does; its OK does it, and the row then offers the other.
        val block = settings.findViewById<View>(R.id.csBlockUser)
        AppHost.waitFor { AppHost.texts(block).takeIf { main.getString(R.string.lb_block_user) in it } } // the detail's answer
        for ((asked, next) in listOf(R.string.lb_text_block to R.string.lb_unblock_user, R.string.lb_text_un_block to R.string.lb_block_user)) {
            block.findViewById<View>(R.id.clContainer).performClick()
            val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            assertEquals(main.getString(asked), dialog.findViewById<TextView>(R.id.tvTitleChat).text.toString())
            dialog.findViewById<View>(R.id.tvConfirmChat).performClick()
            AppHost.waitFor { AppHost.texts(block).takeIf { main.getString(next) in it } }
            AppHost.show(main, "chat_setting_after_${main.getString(asked)}")
        }
        // The Hide tool shows what its next tap does once the last tap's answer is in.
        val hide = settings.findViewById<View>(R.id.icHide)
        for (label in listOf(R.string.lb_chat_hide, R.string.lb_chat_unhide)) {
            AppHost.waitFor { AppHost.texts(hide).takeIf { main.getString(label) in it } }
            hide.findViewById<View>(R.id.btnToolChat).performClick()
            AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat).performClick()
        }
        AppHost.waitFor { AppHost.texts(hide).takeIf { main.getString(R.string.lb_chat_hide) in it } }
        main.onBackPressed()
        AppHost.waitFor { main.supportFragmentManager.fragments.firstOrNull { it is ChatManagerFragment && it.isVisible } }
        main.onBackPressed()
        val list = AppHost.waitFor { main.supportFragmentManager.fragments.firstOrNull { it is HomeChatFragment && it.isVisible }?.view }.findViewById<RecyclerView>(R.id.rvChatContainer)
        AppHost.waitFor { list.children.find { AppHost.texts(it).containsAll(listOf(other.data.full_name, text)) } }
        AppHost.show(main, "chat_unhidden")
        peer.disconnect()
    }
}
