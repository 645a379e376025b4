package app.deli.com.snapble.ui.main.frg_my_profile

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class FrgMyProfileTest {

    @Test
    fun myProfileTabShowsTheServersProfile() {
        val main = SeedLogin.profileTab()
        AppHost.show(main, "my_profile")
        assertEquals("Lan Tran", main.findViewById<TextView>(R.id.tvMyProName).text.toString())
    }

    /** A new user's phone is not verified: the profile's banner says what to do, and tapping it offers to verify. */
    @Test
    fun notVerifiedBannerOffersToVerify() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.switchTabMain(3, false)
        val banner = AppHost.waitFor { main.findViewById<TextView>(R.id.tvFrgMyProHeaderNotVerifyTop)?.takeIf { it.isShown } }
        AppHost.settle()
        AppHost.show(main, "my_profile_not_verified")
        assertEquals(main.getString(R.string.lb_verify_your_phone_number), banner.text.toString())
        banner.performClick()
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(main.getString(R.string.lb_action_verify_dialog) in AppHost.texts(dialog.window!!.decorView))
    }

    /** The settings icon on the profile's header, tapped where it shows, opens the settings menu. */
    @Test
    fun settingsIconOpensTheSettings() {
        val main = SeedLogin.profileTab()
        AppHost.show(main, "my_profile_header")
        AppHost.touch(main.findViewById(R.id.imgMyProSetting), main.window.decorView)
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ProfileSettingFragment>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "my_profile_settings")
    }

    /** Back on the profile tab's root closes what the profile shows over itself (here nothing) and stays on the profile. */
    @Test
    fun backOnProfileRootStays() {
        val main = SeedLogin.profileTab()
        main.onBackPressed()
        AppHost.settle()
        AppHost.waitFor { main.supportFragmentManager.fragments.firstOrNull { it is FrgMyProfile && it.isVisible } }
        AppHost.show(main, "my-profile-back")
    }

    /** The header's Posts and Albums tabs, tapped as a user does, load the user's posts and albums; a tapped post opens. */
    @Test
    fun tabsLoadPostsAndAlbums() {
        val album = "Trip ${System.nanoTime()}"
        ChatUser.login("0900000101", "seedpass1").api("POST", "/user/my/album", """{"name":"$album"}""")
        val main = SeedLogin.profileTab()
        val pages = main.findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
        for ((tab, pos, text) in listOf(Triple("Albums", FrgMyProfile.TabPos.ALBUMS.pos, album),
                Triple("Posts", FrgMyProfile.TabPos.POSTS.pos, "Great night at the summer concert!"))) {
            Screens.tapTab(main.findViewById<View>(R.id.rvMyProBottomHeader), tab)
            AppHost.waitFor { text.takeIf { it in AppHost.texts(pages.findViewHolderForAdapterPosition(pos)?.itemView) } }
            AppHost.settle()
            AppHost.show(main, "my-profile-$tab")
            // The tile's words sit on screen, not below the tab's room.
            assertTrue(tab, AppHost.all(pages.findViewHolderForAdapterPosition(pos)!!.itemView).any { it is TextView && it.text.toString() == text && it.getGlobalVisibleRect(Rect()) })
        }
        // A tapped post tile opens the post's detail, showing its text.
        AppHost.tapText(pages, "Great night at the summer concert!")
        SeedLogin.detailShows(main.supportFragmentManager.fragments.first { it is FrgMyProfile }.requireView(), "Great night at the summer concert!")
        AppHost.settle()
        AppHost.show(main, "my-profile-post-detail")
    }

    /** A post tile → its detail → More → Delete → OK: the post leaves the server and the profile's posts. */
    @Test
    fun postDeletedFromItsDetail() {
        val phone = SeedLogin.freshPhone()
        val text = "Soon gone ${System.nanoTime()}"
        val id = ChatUser.register(phone, "pass1234").api("POST", "/user/create_post", """{"content":"$text"}""")["data"].asJsonObject["uuid"].asString
        val main = SeedLogin.profileTab(SeedLogin.main(phone, "pass1234"))
        val pages = main.findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
        AppHost.tapText(pages, text)
        val detail = SeedLogin.detailShows(main.supportFragmentManager.fragments.first { it is FrgMyProfile }.requireView(), text)
        AppHost.settle()
        AppHost.all(detail).first { it.id == R.id.ctvOptionMore && it.isShown }.performClick()
        AppHost.pickFromPopupMenu(R.id.menuItemFrgMyProPostOffDelete)
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(dialog, "my-profile-delete-post")
        dialog.findViewById<View>(R.id.tvConfirmChat).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { id !in it } }
        AppHost.waitFor { pages.takeIf { text !in AppHost.texts(it, shown = true) } }
        AppHost.settle()
        AppHost.show(main, "my-profile-post-deleted")
    }

    /** The avatar's camera icon, then "Choose from library": a photo picked on the device and cropped becomes the avatar on the server. */
    @Test
    fun avatarFromLibraryIsSaved() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        AppHost.photoOnDevice(main, 0xFF43A047.toInt())
        SeedLogin.profileTab(main)
        fun avatar() = Regex("\"avatar\":\\{[^}]*\"original\":\"(https://upload[^\"]+)\"").find(SeedLogin.server("/user/my/profile"))?.groupValues?.get(1)
        val before = avatar()
        main.findViewById<View>(R.id.imgMyProAvaCar).findViewById<View>(R.id.llMyContainerTouchable).performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvDialogSelectImageLibrary) }.performClick()
        val tile = AppHost.waitFor { main.findViewById<View>(R.id.vProSelectImage).findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imMediaLocalContent) }
        AppHost.settle()
        AppHost.show(main, "my-profile-avatar-library")
        AppHost.touch(tile)
        val crop = AppHost.waitFor { main.findViewById<View>(R.id.vFrgMyProCropAvatar).takeIf { it.visibility == View.VISIBLE } }
        AppHost.settle()
        crop.findViewById<View>(R.id.tvMediaLocalDone).performClick()
        // The avatar the server holds is the picked photo (its colour), not an earlier upload.
        val url = AppHost.waitFor { avatar()?.takeIf { it != before } }
        val avatar = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        val px = avatar.getPixel(avatar.width / 2, avatar.height / 2)
        assertTrue(Integer.toHexString(px), listOf(Color.red(px) - 0x43, Color.green(px) - 0xA0, Color.blue(px) - 0x47).all { it in -8..8 })
    }

    /** A voucher opened from Deals → Use shows its code counting down the seconds it has left, and the date it is valid until. */
    @Test
    fun dealsTabUseShowsTheVoucher() {
        val phone = SeedLogin.freshPhone()
        ChatUser.register(phone, "pass1234").api("POST", "/user/buyPromotion", """{"promotion_id":"pr1"}""")
        val main = SeedLogin.profileTab(SeedLogin.main(phone, "pass1234"))
        Screens.tapTab(main.findViewById<View>(R.id.rvMyProBottomHeader), main.getString(R.string.lb_deals_sub_home_event))
        val use = AppHost.waitFor { main.findViewById<View>(R.id.btnMyProDealUse)?.takeIf { it.isShown } }
        AppHost.settle()
        use.findViewById<View>(R.id.tvOthProFollowStatus).performClick()
        val qr = AppHost.waitFor { main.findViewById<TextView>(R.id.tvCountDown)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        AppHost.show(main, "my-profile-deal-use")
        val expires = Regex("\"date_expired\":(\\d+)").find(SeedLogin.server("/user/my/promotion"))!!.groupValues[1].toLong()
        val left = Regex("(\\d+) s").find(qr.text)!!.groupValues[1].toLong()
        assertTrue(qr.text.toString(), left in (expires - System.currentTimeMillis() / 1000 - 60)..(expires - System.currentTimeMillis() / 1000))
        val until = SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.getDefault()).format(Date(expires * 1000))
        assertTrue(main.findViewById<TextView>(R.id.tvDesc).text.endsWith(until))
    }
}
