package app.deli.com.snapble.ui.main.push_detail_post

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushDetailPostTest {

    @Test
    fun postDetailShowsTheServersPost() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenDetailPostFragment("seed-post-2")
        // The placeholder row holds only the id; the author's name comes with GET /post/detail.
        AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()
                ?.takeIf { "Minh Pham" in SeedLogin.texts(it.view) }
        }
    }
}
