/*
 * Checks that a group's owner can remove a member from the member screen. Two users are registered
 * on fresh phones, and the first signs in and creates a group with the second over the API.
 * MainActivity then opens the member screen for that group. The test removes the second user's row
 * through the confirm dialog and polls the members endpoint until that user's uuid is gone.
 */
package app.deli.com.snapble.ui.main.group_member

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Group members: the owner sees the group's members and removes one, which the server then no longer lists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupMemberFragmentTest {

    @Test
    fun ownerRemovesAMember() {
        val app = AppHost.start()
        val me = ChatUser.register(SeedLogin.freshPhone(), "pw123456").signIn(app)
        // The second user is only registered, never signed in on this host; it exists to be a
        // removable member.
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val id = me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["${other.uuid}"],"group_name":"g${System.nanoTime()}"}""")["data"].asJsonObject["id"].asString
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The room address passed here is built from the group's id.
        main.vOpenGroupMember(id, "$id@conference.chat.example", true)
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<GroupMemberFragment>().firstOrNull()?.view }
        val row = AppHost.waitFor { screen.findViewById<RecyclerView>(R.id.rvAddMembers).children.find { other.data.full_name in AppHost.texts(it) } }
        AppHost.show(main, "group_member")
        row.findViewById<View>(R.id.icRemoveMember).findViewById<View>(R.id.clChildIcon).performClick() // the icon takes clicks on its inner frame
        // The dialog appears after the icon click, so it is awaited until showing before its
        // confirm button is pressed.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat).performClick()
        // The creator's own API is polled directly, and the wait ends once the removed user's uuid
        // no longer appears in the response text.
        AppHost.waitFor { me.api("GET", "/xmpp/conversation/$id/members").toString().takeIf { other.uuid !in it } }
    }
}
