package app.deli.com.snapble.ui.main.frg_find_friends

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgFindFriendsTest {

    @Test
    fun tappingTheSearchBoxOpensUserSearch() {
        val main = SeedLogin.main()
        main.vOpenSearchFindFriendFragment(false)
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgFindFriends>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "find_friends")
        screen.findViewById<View>(R.id.csFrgFinFriendSearch).findViewById<View>(R.id.tvSearch).performClick()
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<SearchUserFragment>().firstOrNull() }
    }
}
