/*
 * Tests the post-sharing flow in a single chat. A seed user signs in, makes a conversation with a
 * newly registered user and opens the room. The Post entry in the attachment menu opens a grid,
 * and the test checks that its first tile shows the same picture as the newest media post the
 * server lists, then taps that tile. The other user's XMPP connection collects incoming messages
 * in a queue. That queue is used to check the post stanza and its content attribute, and then the
 * room's own list must show a post row.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue

/** Share my posts: the room's Post entry opens my media grid, whose tiles show the posts' pictures; the post tapped there reaches the other user with its words, and shows in my room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatShareMediaTest {

    @Test
    fun aPickedPostReachesTheChat() {
        val app = AppHost.start()
        val me = ChatUser.login("0900000101", "seedpass1").signIn(app)
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        // The single conversation must exist on the server before the room is opened by the other
        // user's full name.
        me.api("POST", "/xmpp/conversation", """{"user_id":"${other.uuid}"}""")
        val peer = other.xmpp()
        // Every message that reaches the peer's connection is added here; later finds only search
        // the queue and remove nothing, so one queue serves every check.
        val got = LinkedBlockingQueue<Message>()
        // The listener is set up before the app sends anything, so the shared post cannot arrive
        // before there is a listener to catch it.
        ChatManager.getInstanceFor(peer).addIncomingListener { _, m, _ -> got += m }
        val main = ChatRoom.main(app)
        val room = ChatRoom.open(main, other.data.full_name)

        room.findViewById<View>(R.id.icAttachment).performClick()
        room.findViewById<View>(R.id.icPostChat).performClick()
        // The fragment's view becomes available only after the two clicks take effect; its
        // container_data list holds the tiles.
        val grid = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ShareChatFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.container_data)
        val cell = AppHost.waitFor { grid.children.firstOrNull() }
        // The first tile is my newest media post, as the server lists them, and shows its picture.
        val newest = me.api("GET", "/user/${me.uuid}/list_media?page=1")["data"].asJsonObject["posts"].asJsonArray[0].asJsonObject
        val words = newest["content"].asString
        // Downloads and decodes the post's image so that its pixels can be compared with what the
        // tile shows.
        val picture = BitmapFactory.decodeStream(URL(newest["attachment"].asJsonObject["image"].asJsonObject["path"].asString).openStream())
        // Holds back until the tile's drawable is a BitmapDrawable whose top-left pixel equals the
        // downloaded image's; any other drawable, or a different colour at (0, 0), keeps the wait
        // going.
        AppHost.waitFor { (cell.findViewById<ImageView>(R.id.im_thumb_event_shared).drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(0, 0) == picture.getPixel(0, 0) } }
        AppHost.show(main, "share_media_grid")
        cell.findViewById<View>(R.id.btn_click).performClick()
        val post = AppHost.waitFor { got.find { "type='snapble/post'" in it.toXML().toString() } }
        // The stanza's content attribute must hold the post's text exactly; if it does not, the
        // stanza's XML becomes the failure message.
        check("content='$words'" in post.toXML().toString()) { post.toXML().toString() }
        // My room shows the post I shared.
        AppHost.waitFor { room.findViewById<RecyclerView>(R.id.rvChat).children.find { it.findViewById<View>(R.id.llContainerPost)?.isShown == true } }
        AppHost.settle()
        AppHost.show(main, "chat_post_sent")
        // The peer connection is closed so that it does not outlive the test.
        peer.disconnect()
    }
}
