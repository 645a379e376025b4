package app.deli.com.snapble.ui.main.frg_edit_post

import android.view.View
import android.widget.EditText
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgEditPostTest {

    @Test
    fun editedTextReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val old = "Before edit ${System.nanoTime()}"
        // The post is made on the server (CreatePostTest covers the app's create screen).
        val postId = JsonParser.parseString(Screens.send("POST", "/user/create_post", """{"content":"$old"}""")).asJsonObject["data"].asJsonObject["uuid"].asString

        main.vOpenDetailMyPostScreen("", postId)
        val edit = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<FrgEditPost>().firstOrNull()?.view
                ?.takeIf { it.findViewById<EditText>(R.id.edPostComment).text.toString() == old }
        }
        AppHost.show(main, "edit_post")
        val text = "After edit ${System.nanoTime()}"
        edit.findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        edit.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        AppHost.waitFor { SeedLogin.server("/post/detail/$postId").takeIf { text in it } }
    }

    /** A post of [attachment] (JSON) made on the server and opened in the edit screen, once it shows [content]. */
    private fun openEdit(content: String, attachment: String): Triple<MainActivity, String, View> {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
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
        AppHost.waitFor { SeedLogin.server("/post/detail/$postId").takeIf { text in it && "voice-note.m4a" in it } }
    }

    @Test
    fun typingKeepsThePhotoShown() {
        val (main, _, edit) = openEdit("A photo", """"image":{"original":"https://upload.app.example/files/seed-post-1.png","ratio":"1:1"}""")
        edit.findViewById<EditText>(R.id.edPostComment).setText("A photo of the river")
        AppHost.settle()
        AppHost.show(main, "edit_photo_post_typing")
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.recEditMediaContent).visibility)
        assertFalse(edit.findViewById<View>(R.id.imbCreatePostVideo).isEnabled)
    }
}
