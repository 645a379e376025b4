/*
 * Robolectric tests of the notifications screen against the server. Each test registers a fresh
 * user, opens the screen, and waits until the expected rows render. It then acts as a user would
 * and polls SeedLogin.server until the change shows there. Follow notices come from Follower,
 * whose account follows the signed-in user. The Universe test expects five content notices to show
 * for a freshly registered user.
 */
package app.deli.com.snapble.ui.main.my_profile_notification

import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileNotificationTest {

    @Test
    fun newFollowerIsShownInTheNotifications() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // This runs after login, so currentUserUUID already holds the new user's id.
        val fan = Follower.follow(AppConstants.currentUserUUID)
        main.vOpenProfileNotificationFragment()
        // The screen can appear before the follow notice loads, so the wait also needs a text
        // containing "<fan> followed you".
        AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<ProfileNotificationFragment>().firstOrNull()
                ?.takeIf { f -> AppHost.texts(f.view).any { "$fan followed you" in it } }
        }
        AppHost.show(main, "notifications")
    }

    /**
     * The Profile tab's bell, then Universe: the content notices show; a tapped one opens its deal; Back shows the
     * notices again, and "Mark all as read" reads them on the server.
     */
    @Test
    fun universeTabShowsContentNotices() {
        val main = SeedLogin.profileTab(SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true))
        // The bell takes taps on its inner touchable container, not on imgMyProNoti itself.
        main.findViewById<View>(R.id.imgMyProNoti).findViewById<View>(R.id.llMyContainerTouchable).performClick()
        // The fragment is taken only once its view exists, because Screens.tapTab and the text
        // checks below read that view.
        val f = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileNotificationFragment>().firstOrNull()?.takeIf { it.view != null } }
        AppHost.settle()
        Screens.tapTab(f, main.getString(R.string.lb_notification_universe))
        val notices = listOf("Summer Night Concert", "City Run 10K", "Concert fan", "Free coffee upgrade", "City Runners Club")
        // With shown = true, the wait checks that all five titles are among the texts shown, not
        // merely present in the view tree.
        AppHost.waitFor { f.view?.takeIf { v -> AppHost.texts(v, shown = true).containsAll(notices) } }
        AppHost.settle()
        AppHost.show(main, "notifications-universe")
        AppHost.tapText(f.requireView(), "Free coffee upgrade")
        Screens.showing<FrgDealDetail>(main, "Free coffee upgrade")
        main.onBackPressed()
        AppHost.settle()
        // After Back pops the deal detail, the same five titles must be shown again before "Mark
        // all as read" is touched.
        AppHost.waitFor { f.view?.takeIf { v -> AppHost.texts(v, shown = true).containsAll(notices) } }
        AppHost.touch(f.requireView().findViewById(R.id.clReadAllContainer))
        // The read-all is confirmed on the server, by an unread count of zero in the explore
        // notifications.
        AppHost.waitFor { SeedLogin.server("/user/notifications/explore").takeIf { "\"num_unread\":0" in it } }
        AppHost.show(main, "notifications-universe-read")
    }

    /** The row's menu, then "Remove": the notification leaves the server's list. */
    @Test
    fun removeTakesTheNotificationOffTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val fan = Follower.follow(AppConstants.currentUserUUID)
        main.vOpenProfileNotificationFragment()
        // The row is the first view in the tree that holds a settings button and the fan's text.
        // This excludes views that show the text but have no menu.
        val row = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<ProfileNotificationFragment>().firstOrNull()?.view
                ?.let { AppHost.all(it) }?.firstOrNull { it.findViewById<View>(R.id.clSettingContainer) != null && AppHost.texts(it).any { t -> "$fan followed you" in t } }
        }
        AppHost.settle()
        AppHost.show(main, "notification-row")
        row.findViewById<View>(R.id.clSettingContainer).performClick()
        AppHost.pickFromPopupMenu(R.id.menuNotiRemoveTurnOff)
        // The server check comes first, then the list row is expected to go.
        AppHost.waitFor { SeedLogin.server("/user/notifications").takeIf { "$fan followed you" !in it } }
        // The delete's answer takes the row off the list.
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileNotificationFragment>().first().view
            ?.takeIf { f -> AppHost.texts(f).none { "$fan followed you" in it } } }
        AppHost.show(main, "notification-removed")
    }

    /** A follow request's row offers Accept and a labelled Reject; Reject takes the request off the server. */
    @Test
    fun followRequestRowRejects() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // This posts under the signed-in user's token and sets public_follow to 1 before the
        // follow. The follow that comes next then reaches the user as a request, checked below
        // against /user/my/follow_request.
        Follower.post("/user/update_setting", "public_follow=1")
        val fan = Follower.follow(AppConstants.currentUserUUID)
        main.vOpenProfileNotificationFragment()
        val row = AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<ProfileNotificationFragment>().firstOrNull()?.view
                ?.let { AppHost.all(it) }?.firstOrNull { it.findViewById<View>(R.id.icCancel)?.isShown == true && AppHost.texts(it).any { t -> fan in t } }
        }
        AppHost.settle()
        AppHost.show(main, "notification-request")
        // The Reject tap goes to the icon's inner clChildIcon.
        row.findViewById<View>(R.id.icCancel).findViewById<View>(R.id.clChildIcon).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/follow_request").takeIf { fan !in it } }
    }
}
