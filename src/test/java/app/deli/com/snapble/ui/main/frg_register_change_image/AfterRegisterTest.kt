/*
 * Drives signup past the phone-verification prompt and checks that the main screen then offers
 * avatar and cover pictures. One test only waits for the picker screen and captures it. The other
 * picks the first photo in the device list as the avatar, crops it and confirms. It polls the
 * server's own-profile JSON until the avatar has an uploaded original, then repeats the same steps
 * for the cover. Each step waits for the view state that the previous tap produces, so the taps
 * must stay in this order.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** After register ("not now" to verifying the phone) the main screen goes on to picking avatar and cover. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AfterRegisterTest {

    @Test
    fun registerNotNowOpensTheImagePicker() {
        val main = SignIn.registered(verifyNow = false)
        // The picker fragment's view appearing is this test's only check; nothing is asserted
        // after it.
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgRegisterSelectImage>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "after_register")
    }

    @Test
    fun pickedAvatarAndCoverAreCroppedAndSaved() {
        val main = SignIn.registered(verifyNow = false)
        // The photo is put on the device before the camera button is tapped, so the local media
        // list has a tile at adapter position 0.
        AppHost.photoOnDevice(main, 0xFFE91E63.toInt())
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgRegisterSelectImage>().firstOrNull()?.view }
        screen.findViewById<View>(R.id.imgFrgResSelImgCamera).performClick()
        // findViewHolderForAdapterPosition returns null until that row is laid out, so waitFor
        // retries until the first tile's image view exists.
        val tile = AppHost.waitFor { screen.findViewById<View>(R.id.vFrgResSelectLocalImage).findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imMediaLocalContent) }
        AppHost.settle()
        AppHost.show(main, "after_register_picker")
        AppHost.touch(tile)
        // The crop panel is awaited by its visibility, which turns VISIBLE once a tile is chosen.
        val crop = AppHost.waitFor { screen.findViewById<View>(R.id.vFrgSelCropAvatar).takeIf { it.visibility == View.VISIBLE } }
        AppHost.settle()
        AppHost.show(main, "after_register_crop")
        crop.findViewById<View>(R.id.tvMediaLocalDone).performClick()
        AppHost.waitFor { Regex("\"avatar\":\\{[^}]*\"original\":\"https://upload[^\"]+\"").find(SeedLogin.server("/user/my/profile")) }

        // Then the cover: the same photo, cropped to the cover's shape.
        screen.findViewById<View>(R.id.imgMyProCameraCover).performClick()
        val cover = AppHost.waitFor { screen.findViewById<View>(R.id.vFrgResSelCropCover).takeIf { it.visibility == View.VISIBLE } }
        // The cover has its own panel and media list, so the tile is looked up inside the cover
        // panel, not in the avatar picker's list.
        val coverTile = AppHost.waitFor { cover.findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imMediaLocalContent) }
        AppHost.touch(coverTile)
        AppHost.settle()
        AppHost.show(main, "after_register_cover")
        cover.findViewById<View>(R.id.tvResSelCoverDone).performClick()
        AppHost.waitFor { Regex("\"cover\":\\{[^}]*\"original\":\"https://upload[^\"]+\"").find(SeedLogin.server("/user/my/profile")) }
    }
}
