/*
 * Each test signs a new user in, makes a post straight on the server with Screens.send, opens it
 * in FrgEditPost through vOpenDetailMyPostScreen, changes it as a user would, and taps the post
 * menu item. The test then polls the server's post detail until it holds the change. openEdit
 * bundles the sign-in, the post creation and the wait for the edit screen, and returns the
 * activity, the post's uuid and the edit view. The wait for the edit screen ends only once the
 * text field shows the post's own content, so the test's typing replaces text that has already
 * loaded.
 */
package app.deli.com.snapble.ui.main.frg_edit_post

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgEditPostTest {

    @Test
    fun editedTextReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // The nanoTime suffix makes this text unique, so the later check on the server's detail
        // cannot be met by another post's content.
        val old = "Before edit ${System.nanoTime()}"
        // The post is made on the server (CreatePostTest covers the app's create screen).
        val postId = JsonParser.parseString(Screens.send("POST", "/user/create_post", """{"content":"$old"}""")).asJsonObject["data"].asJsonObject["uuid"].asString

        main.vOpenDetailMyPostScreen("", postId)
        // This waits until an FrgEditPost is attached and its field already shows the old text, so
        // the field holds the loaded post before the test sets new text.
        val edit = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<FrgEditPost>().firstOrNull()?.view
                ?.takeIf { it.findViewById<EditText>(R.id.edPostComment).text.toString() == old }
        }
        AppHost.show(main, "edit_post")
        val text = "After edit ${System.nanoTime()}"
        edit.findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        edit.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        // takeIf yields null until the new text is in the server's post detail, so the wait
        // repeats until the edit has reached the server.
        AppHost.waitFor { SeedLogin.server("/post/detail/$postId").takeIf { text in it } }
    }

    /** A post of [attachment] (JSON) made on the server and opened in the edit screen, once it shows [content]. */
    private fun openEdit(content: String, attachment: String): Triple<MainActivity, String, View> {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // The attachment is spliced in as raw JSON after the content field, so it must be complete
        // "key":value pairs with no leading comma; for example, "audio":{...} gives
        // {"content":"Voice note","audio":{...}}.
        val postId = JsonParser.parseString(Screens.send("POST", "/user/create_post", """{"content":"$content",$attachment}""")).asJsonObject["data"].asJsonObject["uuid"].asString
        main.vOpenDetailMyPostScreen("", postId)
        val edit = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<FrgEditPost>().firstOrNull()?.view
                ?.takeIf { it.findViewById<EditText>(R.id.edPostComment).text.toString() == content }
        }
        AppHost.settle()
        return Triple(main, postId, edit)
    }

    @Test
    fun audioPostTakesEditedTextAndKeepsItsAudio() {
        val (main, postId, edit) = openEdit("Voice note", """"audio":{"audio":"https://upload.app.example/files/voice-note.m4a","duration":7}""")
        AppHost.show(main, "edit_audio_post")
        val text = "Voice note, edited ${System.nanoTime()}"
        edit.findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        edit.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        // Both the edited text and the audio file name must be in the detail, so an edit that
        // dropped the attachment also fails the test.
        AppHost.waitFor { SeedLogin.server("/post/detail/$postId").takeIf { text in it && "voice-note.m4a" in it } }
    }

    @Test
    fun typingKeepsThePhotoShown() {
        val (main, _, edit) = openEdit("A photo", """"image":{"original":"https://upload.app.example/files/seed-post-1.png","ratio":"1:1"}""")
        edit.findViewById<EditText>(R.id.edPostComment).setText("A photo of the river")
        AppHost.settle()
        AppHost.show(main, "edit_photo_post_typing")
        // While a photo is attached, the media list stays visible and the video button is
        // disabled.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.recEditMediaContent).visibility)
        assertFalse(edit.findViewById<View>(R.id.imbCreatePostVideo).isEnabled)
    }

    @Test
    fun reorderedAlbumReachesTheServer() {
        val a = "https://upload.app.example/files/seed-post-1.png"
        val b = "https://upload.app.example/files/seed-post-2.png"
        val (main, postId, edit) = openEdit("Two photos", """"album":[{"original":"$a","ratio":"1:1"},{"original":"$b","ratio":"4:3"}]""")
        val list = edit.findViewById<RecyclerView>(R.id.recEditMediaContent)
        // This returns a point inside the row at adapter position at: x lies a fraction across of
        // the way across the row's width, and y is at its vertical middle. For example, a row with
        // left 0 and width 200 gives x = 150 for across 0.75.
        fun point(at: Int, across: Float) = AppHost.waitFor { list.findViewHolderForAdapterPosition(at)?.itemView }.let { floatArrayOf(it.left + it.width * across, it.top + it.height / 2f) }
        val from = point(0, 0.5f)
        val to = point(1, 0.75f)
        // A finger holds the first photo until the drag starts, moves it over the second, past its middle, and lifts.
        val down = SystemClock.uptimeMillis()
        // Every event carries the same down time, which marks them as one gesture; the event time
        // is the current uptime and metaState is 0.
        fun finger(action: Int, x: Float, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        finger(MotionEvent.ACTION_DOWN, from[0], from[1])
        AppHost.settle(1)
        // The finger moves in ten equal steps, so step 5 puts it halfway between the two points;
        // idling the main looper after each step lets the list handle one move before the next.
        for (step in 1..10) {
            finger(MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 10, from[1] + (to[1] - from[1]) * step / 10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        finger(MotionEvent.ACTION_UP, to[0], to[1])
        AppHost.settle()
        AppHost.show(main, "edit_album_reordered")
        edit.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        // indexOf(b) in 0 until indexOf(a) holds only when both URLs are present and b comes
        // first: a missing b gives -1, and a missing a makes the range empty.
        AppHost.waitFor { SeedLogin.server("/post/detail/$postId").takeIf { it.indexOf(b) in 0 until it.indexOf(a) } }
    }
}
