/*
 * Tests the group-detail screen against the seed server. A seed user signs in and creates a group
 * over the API, and the activity opens the detail screen by the group's id. The test then follows
 * Members to the member list, removes one member through the confirm dialog, and polls the
 * server's member list. Sign-in runs before MainActivity is built, so the screen starts as that
 * user.
 */
package app.deli.com.snapble.ui.main.group_chat_setting

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Legacy group detail: shows the group's name; its Members row opens the member list, which says who invited each member and lets the owner remove one, which the server then drops. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailGroupChatFragmentTest {

    @Test
    fun detailShowsTheGroupAndTheOwnerRemovesAMember() {
        val me = ChatUser.login("0900000101", "seedpass1").signIn(AppHost.start())
        val other = ChatUser.login("0900000103", "seedpass3")
        // The nanoTime suffix makes the name unique on each run, so the exact-name wait below
        // cannot match a group left by an earlier run.
        val name = "legacy " + System.nanoTime()
        // The id is read from data.id of the create response and drives every later screen and
        // server call.
        val id = me.api("POST", "/xmpp/conversation", """{"type":1,"member_list":["seed-user-2","${other.uuid}"],"group_name":"$name"}""")["data"].asJsonObject["id"].asString
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.vOpenDetailGroupChatFragment(id)
        val detail = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<DetailGroupChatFragment>().firstOrNull()?.view }
        // The name is filled in after the screen opens, so the title is polled until it equals the
        // generated name.
        AppHost.waitFor { detail.findViewById<TextView>(R.id.tvGroupName).text.takeIf { it == name } }

        AppHost.show(main, "detail_group_chat")
        val menu = detail.findViewById<RecyclerView>(R.id.rvMenu)
        // The Members row is found by its text, and the click goes to its clContainer child.
        AppHost.waitFor { menu.children.find { "Members" in AppHost.texts(it) } }.findViewById<View>(R.id.clContainer).performClick()
        val list = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<AddMemberFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.rvAddMembers)
        val row = AppHost.waitFor { list.children.find { other.data.full_name in AppHost.texts(it) } }
        // The row's texts are passed as the failure message, so a failed run shows what the row
        // actually displayed.
        check("Invited by ${me.data.full_name}" in AppHost.texts(row)) { AppHost.texts(row) }
        AppHost.show(main, "legacy_group_members")
        row.findViewById<View>(R.id.icRemoveMember).findViewById<View>(R.id.clChildIcon).performClick()
        // The confirm dialog opens after the click, so the latest dialog is awaited until it is
        // showing before its confirm button is pressed.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat).performClick()
        // Both conditions must hold: the removed user's uuid is gone and seed-user-2 is still
        // listed, so an empty or failed member list does not pass.
        AppHost.waitFor { SeedLogin.server("/chat/conversation/group/$id/members").takeIf { other.uuid !in it && "seed-user-2" in it } }
    }

}
