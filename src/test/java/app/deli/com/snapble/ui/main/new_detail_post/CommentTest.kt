package app.deli.com.snapble.ui.main.new_detail_post

import android.view.View
import android.widget.EditText
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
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
    }
}
