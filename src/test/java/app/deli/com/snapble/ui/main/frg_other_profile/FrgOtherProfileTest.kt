package app.deli.com.snapble.ui.main.frg_other_profile

import android.graphics.Rect
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile
import app.deli.com.snapble.ui.core.adapter.ActionClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgOtherProfileTest {

    @Test
    fun otherProfileShowsTheUserAndBlockReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenProfileOtherScreen("", "seed-user-2")
        val profile = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgOtherProfile>().firstOrNull()?.takeIf { it.view != null } }
        val name = AppHost.waitFor { profile.view?.findViewById<TextView>(R.id.tvOthProName)?.text?.toString()?.ifBlank { null } }
        // The first tab (Posts) shows the user's posts as tiles whose words are on screen under their picture.
        val posts = AppHost.waitFor { profile.view?.findViewById<RecyclerView>(R.id.rcvOthProBotPosts)?.takeIf { it.childCount > 0 } }
        AppHost.settle()
        val tile = posts.findViewById<TextView>(R.id.tvFrgOthProPostImageContent)
        assertTrue(tile.text.isNotBlank() && tile.getGlobalVisibleRect(Rect()))
        AppHost.show(main, "other_profile")
        assertEquals("Minh Pham", name)

        // The more-menu's "block" item, as its popup hands it on.
        val block = PopupMenu(main, profile.view).apply { inflate(R.menu.frg_oth_pro_menu) }.menu.findItem(R.id.menuItemFrgOthProBlock)
        profile.doingActionClick(CallBackData(data = block), ActionClick.ACTION_OTHER_PROFILE_MENU_CLICK)
        AppHost.waitFor { profile.view?.findViewById<View>(R.id.vFrgOthProYouBlocked)?.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(SeedLogin.server("/user/profile/seed-user-2").contains("\"is_blocked_their\":1"))
    }

    /**
     * The author's name on a feed post opens the author's profile; a tapped post there opens its detail, showing its text.
     * More → "Hide post" hides it on the server; the detail's Back closes it onto the profile, whose posts then lack it.
     */
    @Test
    fun tappingAPostOpensItsDetail() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val feed = AppHost.waitFor { main.findViewById<RecyclerView>(R.id.rvPersonalHome)?.takeIf { "Minh Pham" in AppHost.texts(it) } }
        AppHost.settle()
        AppHost.tapText(feed, "Minh Pham")
        val profile = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgOtherProfile>().firstOrNull()?.view }
        AppHost.tapText(AppHost.waitFor { profile.findViewById<RecyclerView>(R.id.rcvOthProBotPosts)?.takeIf { it.childCount > 0 } }, "Front row at the concert")
        val detail = SeedLogin.detailShows(profile, "Front row at the concert")
        AppHost.settle()
        AppHost.show(main, "other-profile-post-detail")
        SeedLogin.hideFromDetail(detail, "/user/seed-user-2/posts", "seed-post-2")
        AppHost.waitFor { profile.findViewById<RecyclerView>(R.id.rcvOthProBotPosts).takeIf { !detail.isShown && "Front row at the concert" !in AppHost.texts(it) } }
        AppHost.settle()
        AppHost.show(main, "other-profile-post-hidden")
    }

    /** A seeded user (no follow setting of its own, so open to all) is followed with the profile's follow button. */
    @Test
    fun followASeededUserReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenProfileOtherScreen("", "seed-user-2")
        val profile = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgOtherProfile>().firstOrNull()?.view }
        val follow = AppHost.waitFor { profile.findViewById<View>(R.id.btnFrgOthProFollow).findViewById<TextView>(R.id.tvOthProFollowStatus)
            .takeIf { it.isShown && it.text.toString() == main.getString(R.string.explore_follow) } }
        AppHost.settle()
        follow.performClick()
        AppHost.waitFor { SeedLogin.server("/user/profile/seed-user-2").takeIf { "\"followed\":1" in it } }
        // The follow answer turns the button from Requested (shown while it is on its way) to Following.
        AppHost.waitFor { follow.takeIf { it.text.toString() == main.getString(R.string.lb_view_main_explore_merchant_following) } }
        AppHost.show(main, "other-profile-followed")

        // The followers count opens the sheet over the profile, listing the new follower.
        profile.findViewById<View>(R.id.tvOthProFollowers).performClick()
        val list = AppHost.waitFor { profile.findViewById<View>(R.id.bottomInfoViewOther).findViewById<RecyclerView>(R.id.rvBottomInfoList)
            ?.takeIf { it.isShown && it.findViewById<View>(R.id.tvFollowerName) != null } }
        AppHost.settle()
        AppHost.show(main, "other-profile-followers")
        assertEquals(AppConstants.currentUserName, list.findViewById<TextView>(R.id.tvFollowerName).text.toString())
    }
}
