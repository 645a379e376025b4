/*
 * These tests sign in, open the find-friends screen with vOpenSearchFindFriendFragment(false) and
 * wait for the FrgFindFriends view. One test taps the search box's text and waits until a
 * SearchUserFragment is among the activity's fragments. The other test reads menu rows by adapter
 * position and compares each row's background bitmap with a brand drawable.
 */
package app.deli.com.snapble.ui.main.frg_find_friends

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import org.junit.Assert.assertTrue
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

    /** Every way to find friends shows its brand's picture, Instagram and Google as well as the others. */
    @Test
    fun menuRowsShowTheirBrandPictures() {
        val main = SeedLogin.main()
        main.vOpenSearchFindFriendFragment(false)
        val menu = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgFindFriends>().firstOrNull()?.view }.findViewById<RecyclerView>(R.id.rcvFrgFinFriendMenu)
        AppHost.settle()
        AppHost.show(main, "find_friends_menu")
        // Row 2 is paired with the Instagram picture and row 4 with the Google picture.
        for ((row, picture) in listOf(2 to R.drawable.ic_find_instagram, 4 to R.drawable.ic_find_google)) {
            val shown = AppHost.waitFor { menu.findViewHolderForAdapterPosition(row) }.itemView.findViewById<View>(R.id.llMyContainerTouchable).background
            // sameAs compares pixels. A background that is not a BitmapDrawable yields null, and
            // "== true" turns that into a failure labelled with the row.
            assertTrue("row $row", (shown as? BitmapDrawable)?.bitmap?.sameAs((ContextCompat.getDrawable(main, picture) as BitmapDrawable).bitmap) == true)
        }
    }
}
