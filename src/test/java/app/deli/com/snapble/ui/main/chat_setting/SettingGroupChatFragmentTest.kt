/*
 * Checks that the user who creates a group through the server API gets the owner's edit and camera
 * controls in that group's settings screen. It opens the room from the chat list and then goes
 * through its info icon.
 */
package app.deli.com.snapble.ui.main.chat_setting

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Group settings from the room: the group's owner gets the owner's controls (rename, image). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingGroupChatFragmentTest {

    @Test
    fun theOwnerGetsTheOwnersControls() {
        val app = AppHost.start()
        // Only the creator is signed into the app; the other user just fills the member list.
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val name = "owned " + System.nanoTime()
        // Because me creates the group, me is its owner.
        me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${other.uuid}"],"group_name":"$name"}""")
        val main = ChatRoom.main(app)
        // The room is opened by the group's unique name.
        val room = ChatRoom.open(main, name, 2)
        AppHost.settle()
        room.findViewById<View>(R.id.icInfoChat).performClick()
        val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingGroupChatFragment>().firstOrNull()?.view }
        AppHost.settle()
        // The edit icon is expected only for the owner.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.imgGroupSettingEdit).visibility)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.imgGroupSettingCamera).visibility)
        AppHost.show(main, "group_settings_owner")
    }
}
