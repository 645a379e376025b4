/*
 * Blocks the contact of a new user's single chat from its settings screen, then checks three
 * things. A notice banner with the blocked-conversation words appears in the main container. The
 * server marks the member blocked. The banner later leaves both the view tree and the window. The
 * contact first opens the conversation from its own side, so the settings screen has a
 * conversation to show. Screenshots record the banner while it is shown and after it is gone.
 */
package app.deli.com.snapble.ui.main.single_chat_setting

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Single-chat settings: blocking the contact is kept by the server and shows a notice banner with its words, which goes away by itself. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleChatBlockNoticeTest {

    @Test
    fun blockShowsANoticeThatGoesAway() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        // The contact opens the conversation with the signed-in user, whose id is read from
        // AppConstants, so this must come after the sign-in above.
        other.api("POST", "/xmpp/conversation", """{"user_id":"${AppConstants.currentUserUUID}"}""")
        main.vOpenSingleChatFragment(other.uuid)
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SingleChatFragment>().firstOrNull()?.view }
        // Waiting until the header shows the contact's full name means the screen has loaded the
        // conversation before the taps below.
        AppHost.waitFor { screen.findViewById<TextView>(R.id.tvSingleName).text.takeIf { it == other.data.full_name } }

        // The block row is an included layout; the tap goes to its inner clContainer.
        screen.findViewById<View>(R.id.csBlockUser).findViewById<View>(R.id.clContainer).performClick()
        // The latest dialog that is showing is taken as the block confirmation.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvConfirmChat).performClick()
        val container = main.findViewById<ConstraintLayout>(R.id.mainContainer)
        // The banner is looked up by its tag in the activity's main container, not in the
        // fragment's view.
        val banner = AppHost.waitFor { container.findViewWithTag<View>("KEY_CUSTOM_SHOW_NOTIFICATION") }
        AppHost.show(main, "notice_banner_block")
        val words = main.getString(R.string.lb_description_blocked_conversation)
        // On failure the message lists every text the banner holds.
        check(words in AppHost.texts(banner)) { "${AppHost.texts(banner)}" }
        // Polls the contact's member record until the server reports is_blocked as 1.
        AppHost.waitFor { SeedLogin.server("/chat/conversation/member/${other.uuid}").takeIf { "\"is_blocked\":1" in it } }
        // Off the window, not only out of the view tree (a view removed while it animates is still drawn).
        AppHost.waitFor { true.takeIf { container.findViewWithTag<View>("KEY_CUSTOM_SHOW_NOTIFICATION") == null && !banner.isAttachedToWindow } }
        AppHost.show(main, "notice_banner_gone")
    }
}
