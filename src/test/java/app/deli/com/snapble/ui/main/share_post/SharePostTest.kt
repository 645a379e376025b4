package app.deli.com.snapble.ui.main.share_post

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatRoom
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.constants.AppConstants
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class SharePostTest {

    /** A new user on the main screen. Sharing needs a verified phone: the user verifies it with the code the stand-in "sent". */
    private fun verifiedUserMain(): MainActivity {
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pw123456")
        user.api("POST", "/user/sendCode", """{"phone":"$phone"}""")
        user.api("POST", "/user/verifyCode", """{"phone":"$phone","code":"${AppHost.waitFor { SignIn.sentCode(phone) }}"}""")
        return SeedLogin.main(phone, "pw123456")
    }

    /**
     * A post's share sheet once its share link is made: the short link from the link service, sent to the server
     * (/user/my/share_link), whose answer gives the share data its id and link, and the sheet's QR code then shows.
     */
    private fun shareSheet(main: MainActivity): View {
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Minh Pham" in AppHost.texts(it) }
        }
        AppHost.settle()
        detail.findViewById<View>(R.id.imvSharePost).performClick()
        val sheet = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgShare>().firstOrNull()?.view }
        AppHost.waitFor { (sheet.findViewById<ImageView>(R.id.imgFrgShareBarCodeFull).drawable as? BitmapDrawable)?.bitmap }
        return sheet
    }

    /** A deal and a partner, each shared as a post through its share screen (words typed, then Post), become the user's posts on the server. */
    @Test
    fun dealAndPartnerAreSharedAsPosts() {
        val main = verifiedUserMain()
        var last: View? = null
        for ((kind, id, open) in listOf<Triple<String, String, () -> Unit>>(Triple("promotion", "pr1") { main.vOpenSharePromotionScreen("pr1", false, null) },
                Triple("partner", "pa1") { main.vOpenSharePartnerScreen("pa1", false, null) })) {
            open()
            val screen = AppHost.waitFor { main.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.view?.findViewById<View>(R.id.tvCrePosMenuPost) != null }?.view?.takeIf { it !== last } }
            last = screen
            val text = "Have a look ${System.nanoTime()}"
            screen.findViewById<EditText>(R.id.edPostComment).setText(text)
            AppHost.settle()
            AppHost.show(main, "share_${kind}_post")
            screen.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
            val shared = AppHost.waitFor { myPost(text) }
            assertEquals(shared.toString(), id, shared.getJSONObject("attachment").getJSONObject(kind).getString("uuid"))
            // The screen closes once its post is made; the user then goes on.
            AppHost.waitFor { true.takeIf { !screen.isShown } }
        }
    }

    /** Re-share: on a post's share sheet (titled Share), "Share as post" opens the share-post screen with the post, and its Post button makes the re-shared post on the server. */
    @Test
    fun shareSheetOfAPostReshares() {
        val main = verifiedUserMain()
        val sheet = shareSheet(main)
        val people = sheet.findViewById<RecyclerView>(R.id.rcvFrgShareSuggestion)
        AppHost.waitFor { (0 until people.childCount).firstOrNull { "Hoa Nguyen" in AppHost.texts(people.getChildAt(it)) } }
        AppHost.show(main, "share_sheet")
        // The sheet's header has no type of its own: its title is the layout's word, not the event prefix.
        assertEquals(main.getString(R.string.share), sheet.findViewById<View>(R.id.headerShare).findViewById<TextView>(R.id.tvTitle).text.toString())
        sheet.findViewById<View>(R.id.lnFrgShareCreatePost).performClick()
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SharePostFragment>().firstOrNull()?.view }
        val text = "Worth a look ${System.nanoTime()}"
        screen.findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        AppHost.show(main, "share_sheet_reshare")
        screen.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        val shared = AppHost.waitFor { myPost(text) }
        assertEquals("seed-post-3", shared.getJSONObject("attachment").getJSONObject("post").getString("uuid"))
    }

    /** The user's post on the server whose words are [text], if there is one. */
    private fun myPost(text: String): JSONObject? {
        val list = JSONObject(SeedLogin.server("/user/my/posts")).getJSONObject("data").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.optString("content") == text }
    }

    /**
     * A post shared first, before the Profile tab was ever opened: "More" hands the post's short link to the system's
     * share chooser, and the sheet's QR code encodes the same link. The profile's share then hands on the profile's own link.
     */
    @Test
    fun shareSheetMoreHandsTheLinkToTheChooser() {
        val main = SeedLogin.main()
        val sheet = shareSheet(main)
        val link = moreLink(main, sheet)
        check(link.startsWith("https://links.example/") && "?" !in link) { "not a short link: $link" }
        val qr = (sheet.findViewById<ImageView>(R.id.imgFrgShareBarCodeFull).drawable as BitmapDrawable).bitmap
        assertTrue(UtilK.generateQrCodeFromUrlWithLogo(link, BitmapFactory.decodeResource(main.resources, R.mipmap.ic_launcher_round))!!.sameAs(qr))
        assertTrue(longLink(link), "seed-post-3" in longLink(link))

        main.onBackPressed()
        AppHost.waitFor { main.supportFragmentManager.fragments.none { it is FrgShare && it.isVisible }.takeIf { it } }
        // Opening the profile pops up nothing.
        SeedLogin.profileTab(main)
        assertNull(shadowOf(main).nextStartedActivity)
        main.findViewById<View>(R.id.imgFrgMyProShare).performClick()
        val profileSheet = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgShare>().firstOrNull { it.isVisible }?.view?.takeIf { it !== sheet } }
        AppHost.waitFor { (profileSheet.findViewById<ImageView>(R.id.imgFrgShareBarCodeFull).drawable as? BitmapDrawable)?.bitmap }
        AppHost.show(main, "my-profile-share")
        val own = longLink(moreLink(main, profileSheet))
        assertTrue(own, "type=user" in own && AppConstants.currentUserUUID in own)
    }

    /** The link the sheet's "More" hands to the system's share chooser. */
    private fun moreLink(main: MainActivity, sheet: View): String {
        sheet.findViewById<View>(R.id.lnFrgShareMore).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** The long link a short link leads to. */
    private fun longLink(short: String): String =
        URLDecoder.decode((URL(short).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location"), "UTF-8")

    /** Send to a chat: on a post's share sheet, the send button of a recent conversation's row hands the post to the other user over XMPP. */
    @Test
    fun shareSheetSendsThePostToAChat() {
        val app = AppHost.start()
        val (_, other, _, peer, got) = ChatRoom.chat(app)
        val main = ChatRoom.main(app)
        val sheet = shareSheet(main)
        val recent = sheet.findViewById<RecyclerView>(R.id.rcvFrgShareRecent)
        val row = AppHost.waitFor { (0 until recent.childCount).map { recent.getChildAt(it) }.firstOrNull { other.data.full_name in AppHost.texts(it) } }
        AppHost.show(main, "share_sheet_people")
        row.findViewById<View>(R.id.imgItemFrgShare).findViewById<View>(R.id.llMyContainerTouchable).performClick()
        val post = AppHost.waitFor { got.find { "snapble/post" in it.toXML().toString() } }
        check("id='seed-post-3'" in post.toXML().toString()) { post.toXML().toString() }
        AppHost.show(main, "share_sheet_sent")
        peer.disconnect()
    }
}
