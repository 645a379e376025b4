/*
 * Tests ghost (hidden) chats. withAHiddenChat registers a new user, has a seed user open a single
 * conversation with them, hides that conversation for the new user and sends one text message into
 * it over XMPP. The first test opens the ghost chat list and checks the row's sender, text and
 * time. The second test flips the ghost-chat switch in the app settings twice and checks on the
 * chat tab that the ghost entry is shown after the first flip and hidden after the second.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.services.xmpp.extension.ContentTypeExtension
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.FrgGhostChat
import app.deli.com.snapble.util.CommonUtils
import org.jivesoftware.smack.chat2.ChatManager
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Ghost chats: a conversation the user hid, once it holds a message, is listed with its sender, text and time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgGhostChatTest {

    /** A signed-in new user with a hidden conversation that holds an unread message from seed user 3. */
    private fun withAHiddenChat(): Triple<MainActivity, ChatUser, String> {
        val phone = SeedLogin.freshPhone()
        val main = SeedLogin.main(phone, "pw123456", register = true)
        val me = ChatUser.login(phone, "pw123456").signIn(main)
        val other = ChatUser.login("0900000103", "seedpass3")
        // The seed user creates the single conversation with the new user, and the new user hides
        // it by the id from the response.
        val id = other.api("POST", "/xmpp/conversation", """{"user_id":"${me.uuid}"}""")["data"].asJsonObject["id"].asString
        me.api("POST", "/chat/conversation/hide", """{"conversation_id":"$id"}""")
        val text = "psst " + System.nanoTime()
        val peer = other.xmpp()
        // The message is sent to the new user's bare JID and carries a snapble/text content type
        // extension, like the app's own text messages.
        ChatManager.getInstanceFor(peer).chatWith(JidCreate.entityBareFrom(me.uuid + "@chat.example"))
            .send(peer.stanzaFactory.buildMessageStanza().setBody(text).addExtension(ContentTypeExtension("snapble/text").toExtension()).build())
        peer.disconnect()
        return Triple(main, other, text)
    }

    @Test
    fun listsAHiddenChatWithItsMessage() {
        // The start time is taken before the hidden chat is set up, so the message is sent between
        // this moment and the later time check.
        val said = System.currentTimeMillis()
        val (main, other, text) = withAHiddenChat()
        main.vOpenGhostChat()
        val list = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgGhostChat>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.rcvGhostChat)
        val row = AppHost.waitFor { list.children.find { AppHost.texts(it).let { t -> other.data.full_name in t && text in t } } }
        // The row shows the time of its message.
        val time = row.findViewById<TextView>(R.id.tvGhostChatUnreadTime).text.toString()
        // The row's time must equal the formatted form of either the start time or the current
        // time; the two can format differently when the sending happens close to a boundary of the
        // format.
        check(time in listOf(said, System.currentTimeMillis()).map(CommonUtils::formatTimeFromMillis)) { time }
        AppHost.show(main, "ghost_chat_list")
    }

    /** The app settings' ghost-chat switch shows, then hides, the chat tab's ghost chat entry (there is an unread ghost chat). */
    @Test
    fun ghostSwitchShowsAndHidesTheEntry() {
        val (main) = withAHiddenChat()
        // The first pass expects the tap to turn the switch on and the second to turn it off, so
        // the test relies on the switch starting off for a new user.
        for ((on, name) in listOf(true to "ghost_entry_shown", false to "ghost_entry_hidden")) {
            main.vOpenProfileAppSettingFragment()
            // Settings are opened once per pass, so lastOrNull picks the instance opened most
            // recently.
            val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileAppSettingFragment>().lastOrNull()?.view }
            val switch = settings.findViewById<View>(R.id.csShowGhostChat)!!
            AppHost.settle(1)
            // The tap goes to the row's clContainer, and the wait on switchChild confirms the new
            // state before the tab changes.
            switch.findViewById<View>(R.id.clContainer)!!.performClick()
            AppHost.waitFor { switch.findViewById<CompoundButton>(R.id.switchChild)!!.takeIf { it.isChecked == on } }
            // The main activity switches to tab 2, which is expected to show HomeChatFragment.
            main.switchTabMain(2, true)
            val chat = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeChatFragment>().firstOrNull()?.takeIf { it.isVisible } }
            // icGhostChat must be visible exactly when the switch is on.
            AppHost.waitFor { chat.view?.findViewById<View>(R.id.icGhostChat)?.takeIf { (it.visibility == View.VISIBLE) == on } }
            AppHost.settle(1)
            AppHost.show(main, name)
        }
    }
}
