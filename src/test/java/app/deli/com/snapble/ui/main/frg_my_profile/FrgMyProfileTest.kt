package app.deli.com.snapble.ui.main.frg_my_profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import com.google.gson.JsonParser
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** Posts the user made since the app started show when the Profile tab first opens, with no tab touched. */
    @Test
    fun newPostsShowOnFirstOpening() {
        val phone = SeedLogin.freshPhone()
        val main = SeedLogin.main(phone, "pass1234", register = true)
        AppHost.settle()
        val user = ChatUser.login(phone, "pass1234")
        for (n in 1..2) user.api("POST", "/user/create_post", """{"content":"Post $n","view_mode":2}""")
        val pages = SeedLogin.profileTab(main).findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
        AppHost.waitFor { AppHost.texts(pages.findViewHolderForAdapterPosition(FrgMyProfile.TabPos.POSTS.pos)?.itemView).takeIf { it.containsAll(listOf("Post 1", "Post 2")) } }
        AppHost.show(main, "my_profile_new_posts")
    }

    /** An album post whose album holds no photo shows on the Profile tab with the user's other posts. */
    @Test
    fun albumPostWithoutPhotosShows() {
        val phone = SeedLogin.freshPhone()
        ChatUser.register(phone, "pass1234").api("POST", "/user/create_post", """{"content":"Album to come","album":[]}""")
        val pages = SeedLogin.profileTab(SeedLogin.main(phone, "pass1234")).findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
        AppHost.waitFor { AppHost.texts(pages.findViewHolderForAdapterPosition(FrgMyProfile.TabPos.POSTS.pos)?.itemView).takeIf { "Album to come" in it } }
    }

    /** A new user's phone is not verified: the profile's banner says what to do, and tapping it offers to verify. */
    @Test
    fun notVerifiedBannerOffersToVerify() {
        val main = SeedLogin.profileTab(SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true))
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
        SeedLogin.detailMenu(detail, R.id.menuItemFrgMyProPostOffDelete)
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
        val (main, tile) = libraryTile(R.id.imgMyProAvaCar, R.id.vProSelectImage)
        fun avatar() = Regex("\"avatar\":\\{[^}]*\"original\":\"(https://upload[^\"]+)\"").find(SeedLogin.server("/user/my/profile"))?.groupValues?.get(1)
        AppHost.show(main, "my-profile-avatar-library")
        // The crop, hidden until a photo is picked, has loaded the current avatar (which would otherwise replace a photo picked sooner).
        AppHost.waitFor { (main.findViewById<View>(R.id.vFrgMyProCropAvatar).findViewById<ViewGroup>(R.id.ivPhotoView).getChildAt(0) as ImageView).drawable }
        AppHost.touch(tile)
        val crop = AppHost.waitFor { main.findViewById<View>(R.id.vFrgMyProCropAvatar).takeIf { it.visibility == View.VISIBLE } }
        // The user taps Done once the crop shows the picked photo.
        AppHost.waitFor { colorOnScreen(main, crop.findViewById(R.id.ivPhotoView)).takeIf { abs(hue(it) - hue(green)) < 5 } }
        AppHost.settle()
        AppHost.show(main, "my-profile-avatar-crop")
        crop.findViewById<View>(R.id.tvMediaLocalDone).performClick()
        // The avatar the server holds is an upload (not the seeded placeholder the new user starts with) of the picked photo (its colour).
        assertEquals(hue(green), hue(photoCentre(AppHost.waitFor { avatar()?.takeIf { "seed-" !in it } })), 5f)
    }

    /** The cover's camera icon, then "Choose from library": the picked device photo, cropped, is the cover on the server, in the header and on the share card. */
    @Test
    fun coverFromLibraryIsSaved() {
        val (main, tile) = libraryTile(R.id.imgMyProCameraCover, R.id.vFrgMyProCropCover)
        val sheet = main.findViewById<View>(R.id.vFrgMyProCropCover)
        AppHost.touch(tile)
        AppHost.settle()
        AppHost.show(main, "my-profile-cover-library")
        sheet.findViewById<View>(R.id.tvResSelCoverDone).performClick()
        val cover = AppHost.waitFor { Regex("\"cover\":\\{[^}]*\"original\":\"(https://upload[^\"]+)\"").find(SeedLogin.server("/user/my/profile"))?.groupValues?.get(1) }
        // The server's cover is this pick's photo, and the header shows it.
        assertEquals(green, photoCentre(cover))
        AppHost.waitFor { colorOnScreen(main, main.findViewById(R.id.csiTopMyProImage)).takeIf { it == green } }
        AppHost.show(main, "my-profile-cover-saved")
        // The profile's share card carries the new cover.
        main.findViewById<View>(R.id.imgFrgMyProShare).performClick()
        val card = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgShare>().firstOrNull()?.view?.findViewById<View>(R.id.imvPartnerImage) }
        AppHost.waitFor { colorOnScreen(main, card).takeIf { it == green } }
        AppHost.show(main, "my-profile-cover-share")
    }

    /** A user's cover shows in the header; the cover's camera icon, then "Choose from album": the albums are listed, and a photo picked in one becomes the cover on the server. */
    @Test
    fun coverFromAlbumIsSaved() {
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pass1234")
        user.api("POST", "/user/my/update_cover", """{"url":"https://upload.app.example/files/seed-cover-1.png"}""")
        val album = user.api("POST", "/user/my/album", """{"name":"Holiday"}""")["data"].asJsonObject["uuid"].asString
        user.api("POST", "/user/album/$album", """{"path":"https://upload.app.example/files/seed-cover-3.png","type":0}""")
        val main = SeedLogin.profileTab(SeedLogin.main(phone, "pass1234"))
        // The header shows the cover the user already has.
        val had = hue(photoCentre("https://upload.app.example/files/seed-cover-1.png"))
        AppHost.waitFor { colorOnScreen(main, main.findViewById(R.id.csiTopMyProImage)).takeIf { abs(hue(it) - had) < 5 } }
        AppHost.settle()
        main.findViewById<View>(R.id.imgMyProCameraCover).findViewById<View>(R.id.llMyContainerTouchable).performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvDialogSelectImageAlbum) }.performClick()
        val panel = main.findViewById<View>(R.id.vFrgMyProCropCoverAlbum)
        AppHost.waitFor { panel.findViewById<RecyclerView>(R.id.rcvCusAlbums)?.findViewHolderForAdapterPosition(0)?.itemView }
        AppHost.settle()
        AppHost.show(main, "my-profile-cover-albums")
        AppHost.tapText(panel, "Holiday")
        val photo = AppHost.waitFor { panel.findViewById<RecyclerView>(R.id.rcvCusAlbumsDetail)?.findViewHolderForAdapterPosition(0)?.itemView }
        AppHost.settle()
        AppHost.touch(photo)
        AppHost.settle()
        AppHost.show(main, "my-profile-cover-album-crop")
        panel.findViewById<View>(R.id.tvCropAlbumCoverDone).performClick()
        // The server's cover is the upload of the cropped album photo (its hue), no longer the cover the user had.
        val cover = AppHost.waitFor { Regex("\"cover\":\\{[^}]*\"original\":\"(https://upload[^\"]+)\"").find(SeedLogin.server("/user/my/profile"))?.groupValues?.get(1)?.takeIf { "seed-" !in it } }
        assertEquals(hue(photoCentre("https://upload.app.example/files/seed-cover-3.png")), hue(photoCentre(cover)), 5f)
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

    /** A voucher the partner has redeemed shows as used on Deals, and its button opens no code. */
    @Test
    fun dealsTabUsedVoucherOpensNoCode() {
        val phone = SeedLogin.freshPhone()
        redeem(ChatUser.register(phone, "pass1234").api("POST", "/user/buyPromotion", """{"promotion_id":"pr1"}""")["data"].asJsonObject["my_promotion"].asJsonObject["code"].asString)
        val main = SeedLogin.profileTab(SeedLogin.main(phone, "pass1234"))
        Screens.tapTab(main.findViewById<View>(R.id.rvMyProBottomHeader), main.getString(R.string.lb_deals_sub_home_event))
        val use = AppHost.waitFor { main.findViewById<View>(R.id.btnMyProDealUse)?.findViewById<TextView>(R.id.tvOthProFollowStatus)?.takeIf { it.isShown } }
        AppHost.settle()
        AppHost.show(main, "my-profile-deal-used")
        assertEquals(main.getString(R.string.lb_used_reward_item), use.text.toString())
        assertFalse("a tap on Used asks for the code", use.performClick())
    }

    /** Followers → Remove → OK on two followers in a row: the sheet's count drops by one for each. */
    @Test
    fun removedFollowersAreCountedOff() {
        val (main, fans) = followedBy(3)
        main.findViewById<View>(R.id.tvMyProFollowers).performClick()
        val sheet = main.findViewById<View>(R.id.bottomInfoView)
        for ((n, fan) in fans.take(2).withIndex()) {
            val row = AppHost.waitFor { sheet.findViewById<RecyclerView>(R.id.rvBottomInfoList)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }?.firstOrNull { fan in AppHost.texts(it) } }
            AppHost.settle()
            row.findViewById<View>(R.id.btnRemove).findViewById<View>(R.id.btnChild).performClick()
            AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvConfirmChat) }.performClick()
            AppHost.waitFor { sheet.findViewById<TextView>(R.id.tvFilter).takeIf { it.text.startsWith("${2 - n} ") } }
        }
        AppHost.show(main, "my-profile-followers-removed")
    }

    /** Following (none yet) opened and closed, then Followers (over a page) dragged to their end: the next follower is added. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun followersAfterFollowingLoadOnlyTheirNextPage() {
        val main = followedBy(21).first
        val sheet = main.findViewById<View>(R.id.bottomInfoView)
        val list = { sheet.findViewById<RecyclerView>(R.id.rvBottomInfoList)?.takeIf { it.isShown && it.childCount > 1 } }
        main.findViewById<View>(R.id.tvMyProFollowing).performClick()
        AppHost.waitFor { sheet.findViewById<RecyclerView>(R.id.rvBottomInfoList)?.takeIf { it.isShown && it.childCount > 0 } }
        AppHost.settle()
        sheet.findViewById<View>(R.id.containerBottom).performClick()
        AppHost.waitFor { sheet.takeIf { !it.isShown } }
        main.findViewById<View>(R.id.tvMyProFollowers).performClick()
        val rows = AppHost.waitFor(value = list)
        AppHost.settle()
        // A finger drags the list up and stops (no fling) until it shows its end.
        fun toEnd() { do {
            val down = SystemClock.uptimeMillis()
            for ((step, action) in listOf(MotionEvent.ACTION_DOWN).plus(List(10) { MotionEvent.ACTION_MOVE }).plus(MotionEvent.ACTION_UP).withIndex())
                MotionEvent.obtain(down, down + step * 100L, action, rows.width / 2f, rows.height * (0.9f - minOf(step, 8) * 0.1f), 0).also { rows.dispatchTouchEvent(it); it.recycle() }
            AppHost.settle(1)
        } while (rows.canScrollVertically(1)) }
        toEnd()
        AppHost.waitFor { rows.adapter!!.itemCount.takeIf { it > 20 } }
        toEnd()
        AppHost.show(main, "my-profile-followers-next-page")
        assertEquals(21, rows.adapter!!.itemCount)
        assertTrue(rows.findViewHolderForAdapterPosition(20)!!.itemView.findViewById<View>(R.id.tvFollowerName) != null)
    }

    /** Ten used vouchers above four usable ones on Deals: scrolled to the end, each usable voucher's button reads Use. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun dealsTabUsableVouchersBelowUsedOnesReadUse() {
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pass1234")
        for (n in 1..14) user.api("POST", "/user/buyPromotion", """{"promotion_id":"pr1"}""")["data"].asJsonObject["my_promotion"].asJsonObject["code"].asString.also { if (n > 4) redeem(it) }
        val main = SeedLogin.profileTab(SeedLogin.main(phone, "pass1234"))
        Screens.tapTab(main.findViewById<View>(R.id.rvMyProBottomHeader), main.getString(R.string.lb_deals_sub_home_event))
        val grid = AppHost.waitFor { main.findViewById<RecyclerView>(R.id.rcvMyProBotDeals)?.takeIf { it.isShown && it.childCount > 0 } }
        AppHost.settle()
        do {
            val down = SystemClock.uptimeMillis()
            for ((step, action) in listOf(MotionEvent.ACTION_DOWN).plus(List(8) { MotionEvent.ACTION_MOVE }).plus(MotionEvent.ACTION_UP).withIndex())
                MotionEvent.obtain(down, down + step * 100L, action, grid.width / 2f, grid.height * (0.9f - step * 0.08f), 0).also { grid.dispatchTouchEvent(it); it.recycle() }
            AppHost.settle(1)
        } while (grid.canScrollVertically(1))
        AppHost.settle()
        AppHost.show(main, "my-profile-deals-end")
        val last = (grid.adapter!!.itemCount - 2 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvOthProFollowStatus).text.toString() }
        assertEquals(listOf(main.getString(R.string.lb_use), main.getString(R.string.lb_use)), last)
    }

    /** Staff of pr1's partner redeem [code] as the partner app's Redeem does (ClientPartnerActivityTest covers that screen). */
    private fun redeem(code: String) {
        val device = "staff" + System.nanoTime()
        fun call(path: String, key: String = "", token: String = "", body: String? = null) =
            (URL("https://api.app.example/partner_app$path").openConnection() as HttpsURLConnection).run {
                setRequestProperty("device_id", device); setRequestProperty("accessKey", key); setRequestProperty("token", token)
                if (body != null) { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(body.toByteArray()) }
                JsonParser.parseString(inputStream.reader().readText()).asJsonObject["data"].asJsonObject
            }
        val key = call("/device/subscribe")["id"].asString
        val token = call("/auth/login", key, body = """{"email":"staff@partner1.example","password":"partner123"}""")["token"].asString
        call("/voucher/redeem_voucher", key, token, """{"code":"$code"}""")
    }

    /** A user followed by [count] new users, signed in on the Profile tab; gives the followers' names. */
    private fun followedBy(count: Int): Pair<MainActivity, List<String>> {
        val phone = SeedLogin.freshPhone()
        val me = ChatUser.register(phone, "pass1234")
        val fans = List(count) { SeedLogin.freshPhone().also { fan ->
            val them = ChatUser.register(fan, "pw123456")
            them.api("POST", "/user/my/follow", """{"user_id":"${me.uuid}"}""")
        } }.map { "Tester $it" }
        return SeedLogin.profileTab(SeedLogin.main(phone, "pass1234")) to fans
    }

    /** A new user with a [green] photo on the device, on the Profile tab: [camera]'s "Choose from library" opens [sheet], whose first photo tile is given. */
    private fun libraryTile(camera: Int, sheet: Int): Pair<MainActivity, View> {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        AppHost.photoOnDevice(main, green)
        SeedLogin.profileTab(main)
        main.findViewById<View>(camera).findViewById<View>(R.id.llMyContainerTouchable).performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvDialogSelectImageLibrary) }.performClick()
        val tile = AppHost.waitFor { main.findViewById<View>(sheet).findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imMediaLocalContent) }
        AppHost.settle()
        return main to tile
    }

    private val green = 0xFF43A047.toInt()

    /** The colour the screen shows at [view]'s centre. */
    private fun colorOnScreen(main: MainActivity, view: View): Int {
        val screen = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
        main.window.decorView.draw(Canvas(screen))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return screen.getPixel(at[0] + view.width / 2, at[1] + view.height / 2)
    }

    private fun hue(color: Int) = FloatArray(3).also { Color.colorToHSV(color, it) }[0]

    /** The colour at the centre of the picture the server serves at [url]. */
    private fun photoCentre(url: String) = BitmapFactory.decodeStream(URL(url).openStream()).run { getPixel(width / 2, height / 2) }
}
