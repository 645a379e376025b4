package app.deli.com.snapble.ui.main.new_detail_post

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a comment row measures its text as a device does
@Config(qualifiers = "w400dp-h2400dp")
class CommentTest {

    @Test
    fun commentOnAPostReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Minh Pham" in SeedLogin.texts(it) }
        }
        detail.findViewById<View>(R.id.imvCommentActivePost).performClick()
        val text = "Nice run ${System.nanoTime()}"
        detail.findViewById<EditText>(R.id.edtSendComment).setText(text)
        // The touchable view takes taps on its inner container.
        detail.findViewById<View>(R.id.imvSendComment).findViewById<View>(R.id.llContainerTouchable).performClick()
        AppHost.waitFor { SeedLogin.server("/comment/list/post/seed-post-3").takeIf { text in it } }
        // The comment row sets its texts through setTextAsync.
        AppHost.waitFor { text.takeIf { rows(detail).any { it.findViewById<TextView>(R.id.tvDescComment)?.text?.toString() == text } } }
        AppHost.show(main, "comment-row")
    }

    private fun rows(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())
}
