package app.deli.com.snapble.ui.main.chat_setting

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.dialog.DialogMultiLinkBottomSheet
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Single-chat settings from the room: Block user asks to block, and once blocked asks to unblock; a chat hidden, then
 * unhidden, still shows its last line in the chat list; a line with two links asks which to open, and that sheet closes
 * when the device turns.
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
        val links = "see https://a.example/1 and https://b.example/2"
        ChatRoom.say(peer, other, me, links)
        ChatRoom.row(room, links)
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
        // The line with two links, under Links, asks which to open; the device turned meanwhile keeps the app up, the sheet closed.
        AppHost.all(settings).filterIsInstance<NestedScrollView>().first().fullScroll(View.FOCUS_DOWN)
        AppHost.tapText(settings, main.getString(R.string.lb_links))
        val linkRow = AppHost.waitFor { settings.findViewById<ViewPager>(R.id.pagerGroupSetting).children.firstOrNull { links in AppHost.texts(it, shown = true) } }
        AppHost.show(main, "chat_setting_links")
        AppHost.tapText(linkRow, links)
        val sheet = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingSingleChatFragment>().first().childFragmentManager.fragments.firstOrNull { it is DialogMultiLinkBottomSheet } }
        AppHost.show(AppHost.waitFor { (sheet as DialogMultiLinkBottomSheet).dialog?.takeIf { it.isShowing } }, "chat_setting_links_sheet")
        val turned = AppHost.rotate(main) as MainActivity
        AppHost.settle(1)
        AppHost.show(turned, "chat_setting_turned")
        assertTrue(turned.supportFragmentManager.fragments.filterIsInstance<SettingSingleChatFragment>().none { it.childFragmentManager.fragments.any { f -> f is DialogMultiLinkBottomSheet } })
        turned.onBackPressed()
        AppHost.waitFor { turned.supportFragmentManager.fragments.firstOrNull { it is ChatManagerFragment && it.isVisible } }
        turned.onBackPressed()
        val list = AppHost.waitFor { turned.supportFragmentManager.fragments.firstOrNull { it is HomeChatFragment && it.isVisible }?.view }.findViewById<RecyclerView>(R.id.rvChatContainer)
        AppHost.waitFor { list.children.find { AppHost.texts(it).containsAll(listOf(other.data.full_name, text)) } }
        AppHost.show(turned, "chat_unhidden")
        peer.disconnect()
    }
}
