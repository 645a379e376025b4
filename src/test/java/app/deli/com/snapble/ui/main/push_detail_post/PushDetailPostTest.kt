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
        val main = SeedLogin.main()
        main.vOpenDetailPostFragment("seed-post-2")
        AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull()
                ?.takeIf { "Front row at the concert" in SeedLogin.texts(it.view) }
        }
    }
}
