/*
 * Mutes a single chat and gives the contact a nickname from the chat's settings screen. It then
 * polls the server's member record for the contact until that record holds both changes. The
 * contact is a fixed seeded account that is logged in, not registered. It opens the conversation
 * with the new user, so the settings screen has one to show.
 */
package app.deli.com.snapble.ui.main.single_chat_setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Single-chat settings: muting the chat and giving the contact a nickname are kept by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleChatFragmentTest {

    @Test
    fun muteAndNickname() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // A seeded account, so the test depends on it existing on the server with this password.
        val other = ChatUser.login("0900000103", "seedpass3")
        other.api("POST", "/xmpp/conversation", """{"user_id":"${app.deli.com.snapble.util.constants.AppConstants.currentUserUUID}"}""")

        main.vOpenSingleChatFragment(other.uuid)
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SingleChatFragment>().firstOrNull()?.view }
        AppHost.waitFor { screen.findViewById<TextView>(R.id.tvSingleName).text.takeIf { it == other.data.full_name } }

        AppHost.show(main, "single_chat_setting")
        // The mute button sits inside the icUnMute include; its tap opens a confirmation dialog.
        screen.findViewById<View>(R.id.icUnMute).findViewById<View>(R.id.btnToolChat).performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat).performClick()
        screen.findViewById<View>(R.id.csCustomNickName).findViewById<View>(R.id.clContainer).performClick()
        // The dialog must also hold edtNickName, so the earlier mute confirmation, if still
        // latest, is not taken for the nickname dialog.
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.edtNickName) != null } }
        dialog.findViewById<EditText>(R.id.edtNickName).setText("Buddy")
        dialog.findViewById<View>(R.id.lbOk).performClick()

        // Both changes are checked in one poll, so the wait ends only once mute is 1 and the name
        // is "Buddy".
        AppHost.waitFor {
            SeedLogin.server("/chat/conversation/member/${other.uuid}").takeIf { "\"mute\":1" in it && "\"name\":\"Buddy\"" in it }
        }
    }
}
