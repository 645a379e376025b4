/*
 * Robolectric tests of the partner page. Each test opens a partner by id as a freshly signed-in
 * user and waits for its text with Screens.showing. The tests cover the empty Events tab, the
 * share sheet, adding and deleting a rating, accepting a challenge, and following plus chatting.
 * Actions are taps on views found by id, often confirmed in the newest Robolectric dialog, and
 * their effect is read back from the server with SeedLogin.server. The chat test signs in through
 * ChatUser and ChatRoom instead, and listens on the partner's XMPP connection for the message
 * sent.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreMerchantFragmentTest {

    /** A partner with no events (Northwind Store) tells so on its Events tab, on opening and when the user comes back to the tab from its deals. */
    @Test
    fun partnerWithoutEventsShowsNone() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreMerchantFragment("pa3")
        // The empty-Events text comes from string resources, so the check follows the app's own
        // wording.
        val f = Screens.showing<ExploreMerchantFragment>(main, main.getString(R.string.explore_event_no_data))
        AppHost.settle()
        Screens.tapTab(f, "Highlights")
        Screens.showing<ExploreMerchantFragment>(main, "Winter jacket sale")
        AppHost.settle()
        // Coming back from Highlights must show the empty text again, not the deals left over from
        // the other tab.
        Screens.tapTab(f, "Events")
        Screens.showing<ExploreMerchantFragment>(main, main.getString(R.string.explore_event_no_data))
    }

    /** A partner's share button opens the share sheet, whose preview card names the partner. */
    @Test
    fun partnerIsShared() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreMerchantFragment("pa1")
        val f = Screens.showing<ExploreMerchantFragment>(main, "Riverside Coffee")
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.btnShare).findViewById<View>(R.id.clChildIcon).performClick()
        // The card is awaited until tvNameMerchant holds text, so the assert compares the loaded
        // name rather than an empty view.
        val card = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgShare>().firstOrNull()?.view
            ?.findViewById<View>(R.id.imgFrgShareBarCode)?.findViewById<TextView>(R.id.tvNameMerchant)?.takeIf { it.text.isNotEmpty() } }
        AppHost.settle()
        AppHost.show(main, "partner_share")
        assertEquals("Riverside Coffee", card.text.toString())
    }

    /** On the Ratings tab a user taps a star, writes a comment and sends it; then taps the own rating and deletes it. */
    @Test
    fun ratingIsAddedAndDeleted() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreMerchantFragment("pa1")
        val f = Screens.showing<ExploreMerchantFragment>(main, "Riverside Coffee")
        AppHost.settle()
        Screens.tapTab(f, "Ratings")
        val bar = AppHost.waitFor { f.requireView().findViewById<View>(R.id.csMyRatingBar)?.takeIf { it.isShown } }
        AppHost.settle()
        // The click goes to the csIconChild inside icRating4. It must open the post dialog, which
        // is recognised below by its tvRate view.
        bar.findViewById<View>(R.id.icRating4).findViewById<View>(R.id.csIconChild).performClick()
        val post = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tvRate) != null } }
        AppHost.show(post, "partner_rating_post")
        post.findViewById<EditText>(R.id.edtComment).setText("Great beans, friendly staff")
        post.findViewById<View>(R.id.tvRate).performClick()
        AppHost.waitFor { SeedLogin.server("/partner/rating/pa1").takeIf { "Great beans, friendly staff" in it } }
        // You rated must show before the next step, because the next tap on clRatingBarContainer
        // is expected to open the delete dialog for this rating.
        Screens.showing<ExploreMerchantFragment>(main, "You rated")

        AppHost.settle()
        bar.findViewById<View>(R.id.clRatingBarContainer).performClick()
        val delete = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tvDelete) != null } }
        AppHost.show(delete, "partner_rating_delete")
        delete.findViewById<View>(R.id.tvDelete).performClick()
        AppHost.waitFor { SeedLogin.server("/partner/rating/pa1").takeIf { "Great beans, friendly staff" !in it } }
        // Deleting the rating must also close its dialog.
        assertEquals(false, (delete as Dialog).isShowing)
    }

    /** On the Challenges tab a user accepts a challenge: the confirm sheet asks its question, and Confirm joins the user. */
    @Test
    fun challengeAcceptedFromThePartnerPage() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenExploreMerchantFragment("pa1")
        val f = Screens.showing<ExploreMerchantFragment>(main, "Riverside Coffee")
        AppHost.settle()
        Screens.tapTab(f, "Challenges")
        Screens.showing<ExploreMerchantFragment>(main, "Coffee lover")
        AppHost.settle()
        // Only RecyclerView rows that show Coffee lover and hold a btnAccept qualify, so no other
        // row's button is tapped.
        AppHost.all(f.requireView()).first { it.parent is RecyclerView && "Coffee lover" in AppHost.texts(it, shown = true) && it.findViewById<View>(R.id.btnAccept) != null }
            .findViewById<View>(R.id.btnAccept).findViewById<View>(R.id.btnChild).performClick()
        val first = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.cipAction1) != null } }
        // When the first dialog has a btnAction3, tapping its cipAction1 leads to a second,
        // different dialog, which is the confirm sheet. Otherwise the first dialog is the confirm
        // sheet itself.
        val confirm = if (first.findViewById<View>(R.id.btnAction3) == null) first else {
            first.findViewById<View>(R.id.cipAction1).performClick()
            AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== first } }
        }
        AppHost.show(confirm, "partner_challenge_confirm")
        assertEquals(main.getString(R.string.lb_confirm_accept_challenge), confirm.findViewById<TextView>(R.id.lbTitle1).text.toString())
        // The ibItemProfile2 inside cipAction1 is tapped as Confirm; the join is then awaited in
        // the server's ch4 detail.
        confirm.findViewById<View>(R.id.cipAction1).findViewById<View>(R.id.ibItemProfile2).performClick()
        AppHost.waitFor { SeedLogin.server("/challenge/detail/ch4").takeIf { "\"is_joined\":1" in it } }
    }

    /** Follow puts the partner in the user's following list; Message opens a chat with the partner, and what the user sends there reaches the partner's chat account. */
    @Test
    fun followAndChat() {
        val app = AppHost.start()
        ChatUser.register(SeedLogin.freshPhone(), "pass1234").signIn(app)
        // The partner's own chat account is connected over XMPP, so it can receive what the user
        // sends.
        val partner = ChatUser.partner("staff@partner2.example", "partner123").xmpp()
        val got = LinkedBlockingQueue<Message>()
        // The listener is added before the chat opens, so even an early message lands in got.
        ChatManager.getInstanceFor(partner).addIncomingListener { _, m, _ -> got += m }
        val main = ChatRoom.main(app)
        main.vOpenExploreMerchantFragment("pa2")
        val f = Screens.showing<ExploreMerchantFragment>(main, "City Runners Club")
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.btnFollow).findViewById<View>(R.id.btnChild).performClick()
        // The server's following list must name the partner before the Message button is tried.
        AppHost.waitFor { SeedLogin.server("/explore/partner/following").takeIf { "City Runners Club" in it } }
        AppHost.settle()
        f.requireView().findViewById<View>(R.id.btnMess).findViewById<View>(R.id.clChildIcon).performClick()
        val room = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatManagerFragment>().firstOrNull()?.view }
        AppHost.settle()
        ChatRoom.type(room, "Is the Sunday run on?")
        // got is scanned on each wait, and the block is non-null only once a message with exactly
        // this body has arrived.
        AppHost.waitFor { got.find { it.body == "Is the Sunday run on?" } }
        AppHost.show(main, "partner_chat")
        partner.disconnect()
    }
}
