package app.deli.com.snapble.ui.main.personal_home

import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeAdapter
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class PersonalHomeTest {

    @Test
    fun homeFeedShowsTheServersPosts() {
        val main = SeedLogin.main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<PersonalHomeFragment>().single()
        val ids = AppHost.waitFor {
            val adapter = home.view?.findViewById<RecyclerView>(R.id.rvPersonalHome)?.adapter as? PersonalHomeAdapter
            adapter?.list?.mapNotNull { it.getPostIdViaType() }?.takeIf { it.isNotEmpty() }
        }
        AppHost.settle(1)
        AppHost.show(main, "personal_home")
        assertTrue(ids.toString(), ids.any { it.startsWith("seed-post-") })
    }
}
