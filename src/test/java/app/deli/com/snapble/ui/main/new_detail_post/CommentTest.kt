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
        val main = SeedLogin.main()
        main.vOpenDetailPostFragment("seed-post-3")
        val detail = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()?.view
                ?.takeIf { "Warming up for the city run" in SeedLogin.texts(it) }
        }
        val text = "Nice run ${System.nanoTime()}"
        detail.findViewById<EditText>(R.id.edtSendComment).setText(text)
        detail.findViewById<View>(R.id.imvSendComment).performClick()
        AppHost.waitFor { SeedLogin.server("/comment/list/post/seed-post-3").takeIf { text in it } }
    }
}
