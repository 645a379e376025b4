/*
 * These Robolectric tests drive the album detail screen against the live server. Each test seeds a
 * user and an album through API calls, opens the screen from the main activity, taps through its
 * views, then polls either the view tree or the server until the expected state appears. Every
 * `AppHost.waitFor` block yields null until its condition holds, and the test then uses the value
 * it returns. Screens are captured with `AppHost.show` once they have settled.
 */
package app.deli.com.snapble.ui.main.fr_album_detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail
import app.deli.com.snapble.ui.main.my_profile_notification.Follower
import java.net.URL
import java.time.Duration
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
class FrgAlbumDetailTest {

    @Test
    fun albumDetailShowsTheServersAlbum() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // The album is created with a form-encoded body, so "Hanoi+trip" reaches the server as
        // "Hanoi trip", the text the screen must later show. The album_id is pulled from the raw
        // response with a regex, and `!!` fails the test at once if the response carries none.
        val album = Regex("\"album_id\":\"(\\w+)\"").find(Follower.post("/user/my/album", "name=Hanoi+trip&desc=Old+town"))!!.groupValues[1]
        main.vOpenAlbumDetail("", album)
        // The wait ends only once the fragment exists and its view's texts hold both the name and
        // the description, so a screen still loading keeps it polling.
        AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<FrgAlbumDetail>().firstOrNull()
                ?.takeIf { f -> AppHost.texts(f.view).containsAll(listOf("Hanoi trip", "Old town")) }
        }
        AppHost.show(main, "album_detail")
    }

    /** Profile → Albums → own album → its photo, full screen: the slide's menu deletes it, and the server's album is left empty. */
    @Test
    fun photoShownFullScreenIsDeletedFromItsMenu() {
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pass1234")
        val name = "Trip ${System.nanoTime()}"
        // This path posts JSON and reads the new album's id from data.uuid, unlike the
        // form-encoded call in the test above.
        val album = user.api("POST", "/user/my/album", """{"name":"$name"}""")["data"].asJsonObject["uuid"].asString
        user.api("POST", "/user/album/$album", """{"path":"https://upload.app.example/files/seed-album-1.png","type":0}""")
        val main = SeedLogin.main(phone, "pass1234")
        val pages = SeedLogin.profileTab(main).findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
        Screens.tapTab(main.findViewById<View>(R.id.rvMyProBottomHeader), "Albums")
        AppHost.settle()
        AppHost.tapText(pages, name)
        val detail = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgAlbumDetail>().firstOrNull()?.view }
        // `findViewHolderForAdapterPosition(0)` stays null until the grid has bound its first
        // tile, which is the album's only photo; clicking it opens the full-screen slideshow.
        AppHost.waitFor { detail.findViewById<RecyclerView>(R.id.rcvAlbumDetail).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The search runs over the whole window rather than the fragment's view, keeping only a
        // slide image that is shown; its parent is the slide that holds the menu.
        val slide = AppHost.waitFor { AppHost.all(main.window.decorView).firstOrNull { it.id == R.id.imgItemSlideShowImg && it.isShown }?.parent as? View }
        AppHost.show(main, "album_photo_full_screen")
        val menu = slide.findViewById<View>(R.id.imgItemSlideShowImgMenu)
        assertTrue("the slide's menu shows", menu.isShown)
        menu.findViewById<View>(R.id.llMyContainerTouchable).performClick()
        AppHost.pickFromPopupMenu(R.id.menuSlideShowDelete)
        // Deleting asks for confirmation in a dialog, so the test waits for the latest dialog to
        // be showing before pressing its OK view.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.tvAlbumDeleOk).performClick()
        // The deletion counts only once the server reports num_item as 0; the UI state alone is
        // not trusted.
        AppHost.waitFor { user.api("GET", "/user/album/$album")["data"].asJsonObject["album"].asJsonObject["num_item"].asInt.takeIf { it == 0 } }
    }

    /** Profile → Albums → an album of 7 photos → Add photos, 7 photos picked on the device, Done: the server's album holds all 14, and the grid shows the new 7 above the earlier 7, each tile its own picture. */
    @Test
    @Config(qualifiers = "w400dp-h4400dp")
    fun sevenPickedPhotosAreAddedToTheAlbum() {
        val phone = SeedLogin.freshPhone()
        val user = ChatUser.register(phone, "pass1234")
        val name = "Trip ${System.nanoTime()}"
        val album = user.api("POST", "/user/my/album", """{"name":"$name"}""")["data"].asJsonObject["uuid"].asString
        // The album already holds 7 pictures of distinct colours.
        for (n in 1..7) user.api("POST", "/user/album/$album", """{"path":"https://upload.app.example/files/seed-album-$n.png","type":0}""")
        // The earlier pictures' original paths are read in the server's order before the app runs,
        // because that order is what the grid's last 7 tiles are checked against.
        val earlier = user.api("GET", "/user/album/$album")["data"].asJsonObject["media_list"].asJsonArray.map { it.asJsonObject["path"].asJsonObject["original"].asString }
        val main = SeedLogin.main(phone, "pass1234")
        val green = 0xFF43A047.toInt()
        // Seven device photos, all of this one colour, are what the picker will list first.
        repeat(7) { AppHost.photoOnDevice(main, green) }
        val pages = SeedLogin.profileTab(main).findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
        Screens.tapTab(main.findViewById<View>(R.id.rvMyProBottomHeader), "Albums")
        AppHost.settle()
        AppHost.tapText(pages, name)
        val detail = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgAlbumDetail>().firstOrNull()?.view }
        val grid = detail.findViewById<RecyclerView>(R.id.rcvAlbumDetail)
        // The grid counts as loaded once position 6 is bound, which is the seventh of the seeded
        // tiles.
        AppHost.waitFor { grid.findViewHolderForAdapterPosition(6) }
        AppHost.settle()
        detail.findViewById<View>(R.id.imgAlbumDetailAddImage).performClick()
        val picker = detail.findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate)
        AppHost.waitFor { picker.findViewHolderForAdapterPosition(6) }
        AppHost.settle()
        // The first 7 picker cells are touched, which selects the 7 green photos just added.
        for (p in 0 until 7) AppHost.touch(picker.findViewHolderForAdapterPosition(p)!!.itemView.findViewById(R.id.imMediaLocalContent))
        AppHost.show(main, "album_picked_seven")
        detail.findViewById<View>(R.id.tvMediaLocalDone).performClick()
        // The server's album holds the 7 earlier pictures and the 7 uploads.
        fun held() = user.api("GET", "/user/album/$album")["data"].asJsonObject["album"].asJsonObject["num_item"].asInt
        // `runCatching` swallows the wait's timeout after 60 seconds, so a shortfall surfaces as
        // the assertion below with the real count instead of a timeout error.
        runCatching { AppHost.waitFor(Duration.ofSeconds(60)) { held().takeIf { it == 14 } } }
        assertEquals("pictures in the server's album", 14, held())
        // Each tile shows its own picture (its hue): the 7 picked photos first, then the album's earlier pictures in the server's order.
        fun hue(color: Int) = FloatArray(3).also { Color.colorToHSV(color, it) }.takeIf { it[1] > 0.2f }?.get(0)
        // `shown` draws the tile's first ImageView into a bitmap and takes the hue of its centre
        // pixel. It gives null while the tile is unbound or has zero height.
        fun shown(p: Int) = grid.findViewHolderForAdapterPosition(p)?.itemView?.let { AppHost.all(it).filterIsInstance<ImageView>().first() }?.takeIf { it.height > 0 }
            ?.let { v -> hue(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(v.width / 2, v.height / 2)) }
        // The wait repeats until all 14 tiles give a hue, meaning every picture has loaded.
        val tiles = AppHost.waitFor { (0 until 14).map { shown(it) }.takeIf { null !in it } }
        AppHost.show(main, "album_added_seven")
        // The expected hues are 7 greens followed by each earlier picture's centre hue, decoded
        // straight from its path over the network. `!!` fails if a seeded picture turns out grey.
        val expected = List(7) { hue(green)!! } + earlier.map { url -> BitmapFactory.decodeStream(URL(url).openStream()).run { hue(getPixel(width / 2, height / 2))!! } }
        // Hues are compared within 5 degrees, so small colour shifts from scaling or compression
        // still pass.
        tiles.zip(expected).forEachIndexed { p, (got, want) -> assertEquals("tile $p", want, got!!, 5f) }
    }
}
