/*
 * The other user creates a group listing only the signed-in user as a member; the test opens it
 * from the groups tab and expects a header of "2 members". It then leaves through the settings'
 * delete button and its confirm dialog. It waits until the chat list is visible and no room is.
 * Finally it asks the server, as the other user, whether the member list still holds the signed-in
 * user.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Group room: a two-member group's room counts its two members; leaving the group from its settings ends on the chat list, not in the room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatGroupRoomTest {

    @Test
    fun theHeaderCountsTheMembersAndLeavingClosesTheRoom() {
        val app = AppHost.start()
        // Only this user is signed in on the app; the other one acts through the server alone.
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        // The nanoTime suffix keeps the group name unique, so the list row found below is this
        // group's.
        val name = "pair " + System.nanoTime()
        // The group's id is kept for the member check at the end.
        val id = other.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${me.uuid}"],"group_name":"$name"}""")["data"].asJsonObject["id"].asString
        val main = ChatRoom.main(app)
        // Tab 2 is the groups list in ChatRoom.open.
        val room = ChatRoom.open(main, name, 2)
        // The creator plus the one listed member make two, so the header must read exactly "2
        // members".
        AppHost.waitFor { room.findViewById<AppCompatTextView>(R.id.tvChatActiveStatus).text.toString().takeIf { it == "2 members" } }
        AppHost.show(main, "group_room_header")

        room.findViewById<View>(R.id.icInfoChat).performClick()
        val settings = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SettingGroupChatFragment>().firstOrNull()?.view }
        AppHost.settle()
        settings.findViewById<View>(R.id.icDelete).findViewById<View>(R.id.btnToolChat).performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat).performClick()
        // Both conditions are checked together: the chat list must be visible and no room may be
        // visible.
        AppHost.waitFor { main.supportFragmentManager.fragments.takeIf { f -> f.any { it is HomeChatFragment && it.isVisible } && f.none { it is ChatManagerFragment && it.isVisible } } }
        AppHost.settle()
        AppHost.show(main, "group_left")
        // Asked as the other user, since the signed-in user is no longer a member.
        check(me.uuid !in other.api("GET", "/xmpp/conversation/$id/members").toString())
    }
}
