/*
 * Robolectric tests of comments on seed-post-3's detail screen, each run as a newly registered
 * user. postDetail opens the detail and waits for the author's name; send types a text and taps
 * send. row finds a comment's row in the view tree, and menu long-presses a row and picks a popup
 * item. Each change is first polled for on the server's comment list for the post, then in the
 * views.
 */
package app.deli.com.snapble.ui.main.new_detail_post

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The qualifiers give a 400dp by 2400dp screen. A RecyclerView has views only for the rows it lays
 * out, and row() searches views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a comment row measures its text as a device does
@Config(qualifiers = "w400dp-h2400dp")
class CommentTest {

    @Test
    fun commentOnAPostReachesTheServer() {
        val (main, detail) = postDetail()
        AppHost.show(main, "post_detail")
        // Every test taps the comment icon before it types a comment or looks for comment rows.
        detail.findViewById<View>(R.id.imvCommentActivePost).performClick()
        val text = "Nice run ${System.nanoTime()}"
        detail.findViewById<EditText>(R.id.edtSendComment).setText(text)
        // The touchable view takes taps on its inner container.
        detail.findViewById<View>(R.id.imvSendComment).findViewById<View>(R.id.llContainerTouchable).performClick()
        // The nanoTime suffix makes the text unique, so finding it on the server proves this run's
        // comment arrived.
        AppHost.waitFor { SeedLogin.server("/comment/list/post/seed-post-3").takeIf { text in it } }
        // The comment row sets its texts through setTextAsync.
        AppHost.waitFor { text.takeIf { AppHost.all(detail).any { it.findViewById<TextView>(R.id.tvDescComment)?.text?.toString() == text } } }
        AppHost.show(main, "comment-row")
    }

    /** A long press on one's own comment: Edit sends the new text, Delete takes it off the server. */
    @Test
    fun editAndDeleteOwnComment() {
        val (main, detail) = postDetail()
        detail.findViewById<View>(R.id.imvCommentActivePost).performClick()
        val text = "First take ${System.nanoTime()}"
        send(detail, text)
        AppHost.waitFor { SeedLogin.server("/comment/list/post/seed-post-3").takeIf { text in it } }
        val edited = "Second take ${System.nanoTime()}"
        menu(row(detail, text), R.id.commentMenuEdit)
        // Picking Edit must first put the old text into the input; only then is the new text sent.
        AppHost.waitFor { detail.findViewById<EditText>(R.id.edtSendComment).takeIf { it.text.toString() == text } }
        send(detail, edited)
        // An edit is confirmed when the server list holds the new text and no longer holds the old
        // one.
        AppHost.waitFor { SeedLogin.server("/comment/list/post/seed-post-3").takeIf { edited in it && text !in it } }
        menu(row(detail, edited), R.id.commentMenuDelete)
        AppHost.waitFor { SeedLogin.server("/comment/list/post/seed-post-3").takeIf { edited !in it } }
        // takeIf returns edited only when no row shows it, so the wait ends once the row has left
        // the list.
        AppHost.waitFor { edited.takeIf { AppHost.all(detail).none { v -> v.findViewById<TextView>(R.id.tvDescComment)?.text?.toString() == it } } }
        AppHost.show(main, "comment-deleted")
    }

    /** A long press on another user's reply: Copy puts the reply's text on the clipboard. */
    @Test
    fun copyAnotherUsersReply() {
        val other = ChatUser.register(SeedLogin.freshPhone(), "pw123456")
        val comment = "Which trail? ${System.nanoTime()}"
        val reply = "The river one ${System.nanoTime()}"
        // The comment's uuid is read from the reply's data object and sent as parent. This makes
        // the second post a reply, shown only after "see all reply" is tapped.
        val parent = other.api("POST", "/comment/post/seed-post-3", """{"content":"$comment"}""")["data"].asJsonObject["uuid"].asString
        other.api("POST", "/comment/post/seed-post-3", """{"content":"$reply","parent":"$parent"}""")
        val (main, detail) = postDetail()
        detail.findViewById<View>(R.id.imvCommentActivePost).performClick()
        row(detail, comment).findViewById<View>(R.id.tvSeeAllReply).performClick()
        // The reply's view is the TextView with id tvDescReply, matched on its exact text.
        val replyRow = AppHost.waitFor { AppHost.all(detail).firstOrNull { it.id == R.id.tvDescReply && (it as TextView).text.toString() == reply } }
        AppHost.settle()
        replyRow.performLongClick()
        AppHost.pickFromPopupMenu(R.id.commentMenuOtherCopy)
        // If Copy put nothing on the clipboard, primaryClip is null and !! fails the test.
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(reply, clip.getItemAt(0).text?.toString())
    }

    /** A new user's detail of Minh Pham's seed post. */
    private fun postDetail(): Pair<MainActivity, View> {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenDetailPostFragment("seed-post-3")
        // The author's name showing means the post has loaded, not just the fragment's view.
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Minh Pham" in AppHost.texts(it) }
        }
        return main to detail
    }

    private fun send(detail: View, text: String) {
        detail.findViewById<EditText>(R.id.edtSendComment).setText(text)
        detail.findViewById<View>(R.id.imvSendComment).findViewById<View>(R.id.llContainerTouchable).performClick()
    }

    /** The comment row showing [text]. */
    private fun row(detail: View, text: String): View = AppHost.waitFor {
        // findViewById also matches the view itself and its descendants, so inner views would
        // qualify too. Requiring a RecyclerView parent picks the row itself.
        AppHost.all(detail).firstOrNull { it.findViewById<TextView>(R.id.tvDescComment)?.text?.toString() == text && it.parent is RecyclerView }
    }

    /** Long-presses [row] and picks [item] in the menu its popup shows. */
    private fun menu(row: View, item: Int) {
        // Settling first lets the row finish its layout before it is long-pressed.
        AppHost.settle()
        row.performLongClick()
        AppHost.pickFromPopupMenu(item)
    }
}
