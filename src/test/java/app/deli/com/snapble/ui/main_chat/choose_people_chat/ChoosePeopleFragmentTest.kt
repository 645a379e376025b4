/*
 * Tests the group picker. In the first test, two seed users are chosen by phone number from the
 * suggestions, and each pick must appear in the picked row before the next search. The group is
 * then named in a dialog and created. The new room opens, the group is looked up on the server by
 * its name, and a second seed user joins it over XMPP to receive what is typed. The second test
 * picks three people, removes the first two one at a time, and checks that only the third is left.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat

import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Create group: two people picked from the suggestions and a group name make a group on the server, its room opens, and what I type there reaches the others. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChoosePeopleFragmentTest {

    @Test
    fun twoPickedPeopleAndANameMakeAGroup() {
        val app = AppHost.start()
        val me = ChatUser.login("0900000101", "seedpass1").signIn(app)
        val main = ChatRoom.main(app)
        main.vOpenChoosePeopleFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChoosePeopleFragment>().firstOrNull()?.view }
        // withIndex numbers the picks 0 and 1, so the picked row must reach 1 and then 2 items.
        for ((picked, login) in listOf("0900000102" to "seedpass2", "0900000103" to "seedpass3").withIndex()) {
            val (phone, password) = login
            // The suggestion row is found by this user's full name, which comes from a login made
            // only to read it.
            val name = ChatUser.login(phone, password).data.full_name
            // The phone number goes into the search field nested inside csSearch, and that search
            // fills rvSuggestions.
            screen.findViewById<View>(R.id.csSearch).findViewById<EditText>(R.id.edtSearch).setText(phone)
            AppHost.waitFor { screen.findViewById<RecyclerView>(R.id.rvSuggestions).children.find { name in AppHost.texts(it) } }.performClick()
            // The pick shows among the picked people before the user looks for the next (a tap within 200 ms replaces the one before).
            AppHost.waitFor { screen.findViewById<RecyclerView>(R.id.rvConversation).adapter?.itemCount?.takeIf { it == picked + 1 } }
        }
        AppHost.show(main, "choose_people")
        screen.findViewById<View>(R.id.tvActionDone).performClick()
        // Done opens a dialog for the group name, and the test waits for the latest dialog to be
        // showing.
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val group = "group " + System.nanoTime()
        dialog.findViewById<EditText>(R.id.edtNickName).setText(group)
        AppHost.show(dialog, "new_group_name_dialog")
        dialog.findViewById<View>(R.id.lbOk).performClick()

        val room = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()?.view }
        // Finds the new group among the user's type 1 conversations by the name just typed; the !!
        // fails the test if the server has none with that name.
        val made = me.api("GET", "/xmpp/conversations?type=1")["data"].asJsonObject["rooms"].asJsonArray.map { it.asJsonObject }
            .find { it["to"].asJsonObject["name"].asString == group }!!
        val peer = ChatUser.login("0900000102", "seedpass2").xmpp()
        val inRoom = LinkedBlockingQueue<Message>()
        MultiUserChatManager.getInstanceFor(peer).getMultiUserChat(JidCreate.entityBareFrom(made["to"].asJsonObject["jid"].asString)).apply {
            // The listener is added before the join, so the line typed afterwards cannot reach the
            // room before there is a listener.
            addMessageListener { inRoom += it }
            join(Resourcepart.from("peer"))
        }
        val text = "hello group " + System.nanoTime()
        ChatRoom.type(room, text)
        AppHost.waitFor { inRoom.find { it.body == text } }
        // Besides reaching the peer, the row in the app must show Delivered.
        ChatRoom.row(room, text, "Delivered")
        AppHost.show(main, "new_group_room")
        peer.disconnect()
    }

    /** Of three picked people, the first and then the second taken off the picked row leave the third shown there. */
    @Test
    fun removedPicksLeaveTheRestShown() {
        val app = AppHost.start()
        ChatUser.login("0900000101", "seedpass1").signIn(app)
        val fresh = SeedLogin.freshPhone()
        // The third person is a newly registered user, and each person is reduced to a pair of
        // phone number and full name.
        val people = listOf("0900000102" to ChatUser.login("0900000102", "seedpass2"), "0900000103" to ChatUser.login("0900000103", "seedpass3"),
            fresh to ChatUser.register(fresh, "pw123456")).map { (phone, user) -> phone to user.data.full_name }
        val main = ChatRoom.main(app)
        main.vOpenChoosePeopleFragment()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChoosePeopleFragment>().firstOrNull()?.view }
        val picked = screen.findViewById<RecyclerView>(R.id.rvConversation)
        for ((n, person) in people.withIndex()) {
            screen.findViewById<View>(R.id.csSearch).findViewById<EditText>(R.id.edtSearch).setText(person.first)
            AppHost.waitFor { screen.findViewById<RecyclerView>(R.id.rvSuggestions).children.find { person.second in AppHost.texts(it) } }.performClick()
            // Each pick must grow the picked row to n + 1 items (1, 2, then 3) before the next
            // phone number is typed.
            AppHost.waitFor { picked.adapter?.itemCount?.takeIf { it == n + 1 } }
        }
        for ((n, person) in people.take(2).withIndex()) {
            // Only the first two people are removed, each through the clChildIcon of their own row
            // in the picked list.
            AppHost.waitFor { picked.children.find { person.second in AppHost.texts(it) } }.findViewById<View>(R.id.clChildIcon).performClick()
            // Removing the first person leaves 2 items and removing the second leaves 1, which
            // gives 2 - n for n = 0 and 1.
            AppHost.waitFor { picked.adapter?.itemCount?.takeIf { it == 2 - n } }
        }
        // The third is the one left, and the row shows it.
        AppHost.waitFor { picked.children.map { AppHost.texts(it) }.toList().takeIf { rows -> rows.size == 1 && people[2].second in rows[0] } }
        AppHost.show(main, "choose_people_one_left")
    }
}
