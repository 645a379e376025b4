package app.deli.com.snapble.ui.main.frg_share_from_outside

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.services.xmpp.SnapleXmppConnectService
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside
import app.deli.com.snapble.util.constants.ConstantsValue
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/** A picture another app shares in (ACTION_SEND image) becomes a new post. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareFromOutsideTest {

    /** The share-in screen on a picture shared to the signed-in seed user's app, once the picture is uploaded. */
    private fun sharedIn(ext: String = "png", format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): Pair<MainActivity, View> {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "shared-${System.nanoTime()}.$ext").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(format, 100, it) }
        }
        val send = Intent(Intent.ACTION_SEND).setType("image/$ext").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        val main = SignIn.main(1, send)
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgShareFromOutside>().firstOrNull()?.view }
        AppHost.settle(3)
        return main to screen
    }

    @Test
    fun sharedPictureBecomesAPost() {
        val (main, screen) = sharedIn()
        screen.findViewById<View>(R.id.lnFrgShareFromOutsideCreatePost).performClick()
        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull()?.takeIf { it.view != null } }
        AppHost.waitFor { post.createPostMedia.firstOrNull()?.takeIf { it.uploadStatus == ConstantsValue.UploadStatus.SUCCESS.value } }
        val text = "Shared in ${System.nanoTime()}"
        post.requireView().findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        AppHost.show(main, "share_in_post")
        post.requireView().findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { text in it } }
    }

    /** Add to album: the album list slides in, a tap on the album adds the uploaded picture to it on the server. */
    @Test
    fun sharedPictureGoesToAnAlbum() {
        val name = "Shared album ${System.nanoTime()}"
        val album = ChatUser.login("0900000101", "seedpass1").api("POST", "/user/my/album", """{"name":"$name"}""")
        val (main, screen) = sharedIn()
        AppHost.show(main, "share_in")
        screen.findViewById<View>(R.id.lnFrgShareFromOutsideAddAlbum).performClick()
        val row = AppHost.waitFor {
            screen.findViewById<RecyclerView>(R.id.rcvCusAlbums)
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in AppHost.texts(it) } }
        }
        AppHost.show(main, "share_in_albums")
        row.performClick()
        val id = album.getAsJsonObject("data").get("album_id").asString
        AppHost.waitFor { SeedLogin.server("/user/album/$id").takeIf { "\"path\"" in it } }
    }

    /** A picture of a kind the app does not send (webp): Send on a person's row asks to wait, and the row stays ready to send. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun unsupportedPictureLeavesTheRowReadyToSend() {
        val (main, screen) = sharedIn("webp", Bitmap.CompressFormat.WEBP_LOSSLESS)
        screen.findViewById<EditText>(R.id.edFrgShareFromOutsideSearch).setText("Minh")
        AppHost.settle(1)
        val list = screen.findViewById<RecyclerView>(R.id.rcvFrgShareFromOutsideSuggestion)
        fun send() {
            val row = AppHost.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Minh Pham" in AppHost.texts(it) } }
            ShadowToast.reset()
            row.findViewById<View>(R.id.imgItemFrgShareFromOutSideS).findViewById<View>(R.id.llMyContainerTouchable).performClick()
            AppHost.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.lb_wait_for_upload) } }
            AppHost.settle(1)
        }
        send()
        AppHost.show(main, "share_in_unsupported")
        send()
    }

    /** Send to a chat: the send button of a person's row hands the uploaded picture to that user over XMPP. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun sharedPictureGoesToAChat() {
        val other = ChatUser.login("0900000102", "seedpass2")
        val peer = other.xmpp()
        val got = LinkedBlockingQueue<Message>()
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        val (main, screen) = sharedIn()
        // The XMPP service the main screen started, run as the system runs it.
        val app = RuntimeEnvironment.getApplication()
        val start = AppHost.waitFor { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == SnapleXmppConnectService::class.java.name } }
        Robolectric.buildService(SnapleXmppConnectService::class.java, start).create().startCommand(0, 1)
        AppHost.waitFor { SnapleXmppConnection.connection?.isAuthenticated?.takeIf { it } }
        AppHost.waitFor { screen.findViewById<View>(R.id.cstFrgShareOutSideFileStatus).takeIf { it.visibility == View.GONE } }
        // The person is found by name: on this host the screen's first list answers can arrive before its 100 ms set-up
        // has put the list adapters in (a device runs the set-up first), so the search's answers fill the list.
        screen.findViewById<EditText>(R.id.edFrgShareFromOutsideSearch).setText("Minh")
        AppHost.settle(1)
        val list = screen.findViewById<RecyclerView>(R.id.rcvFrgShareFromOutsideSuggestion)
        val row = AppHost.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { other.data.full_name in AppHost.texts(it) } }
        AppHost.show(main, "share_in_people")
        row.findViewById<View>(R.id.imgItemFrgShareFromOutSideS).findViewById<View>(R.id.llMyContainerTouchable).performClick()
        val photo = AppHost.waitFor { got.find { "snapble/photos" in it.toXML().toString() } }.toXML().toString()
        check(photo.contains(Regex("url='https://upload[^']+/files/[^']+\\.png'"))) { photo }
        AppHost.show(main, "share_in_sent")
        peer.disconnect()
    }
}
