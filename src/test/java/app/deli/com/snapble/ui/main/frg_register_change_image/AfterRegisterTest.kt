package app.deli.com.snapble.ui.main.frg_register_change_image

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** After register ("not now" to verifying the phone) the main screen goes on to picking avatar and cover. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AfterRegisterTest {

    @Test
    fun registerNotNowOpensTheImagePicker() {
        val main = SignIn.registered(verifyNow = false)
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgRegisterSelectImage>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "after_register")
    }

    @Test
    fun pickedAvatarAndCoverAreCroppedAndSaved() {
        val main = SignIn.registered(verifyNow = false)
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A photo on the device, as the media store holds it.
        val photo = main.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "face.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        main.contentResolver.openOutputStream(photo)!!.use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE91E63.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgRegisterSelectImage>().firstOrNull()?.view }
        screen.findViewById<View>(R.id.imgFrgResSelImgCamera).performClick()
        val tile = AppHost.waitFor { screen.findViewById<View>(R.id.vFrgResSelectLocalImage).findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imMediaLocalContent) }
        AppHost.settle()
        AppHost.show(main, "after_register_picker")
        val now = SystemClock.uptimeMillis()
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val crop = AppHost.waitFor { screen.findViewById<View>(R.id.vFrgSelCropAvatar).takeIf { it.visibility == View.VISIBLE } }
        AppHost.settle()
        AppHost.show(main, "after_register_crop")
        crop.findViewById<View>(R.id.tvMediaLocalDone).performClick()
        AppHost.waitFor { Regex("\"avatar\":\\{[^}]*\"original\":\"https://upload[^\"]+\"").find(SeedLogin.server("/user/my/profile")) }

        // Then the cover: the same photo, cropped to the cover's shape.
        screen.findViewById<View>(R.id.imgMyProCameraCover).performClick()
        val cover = AppHost.waitFor { screen.findViewById<View>(R.id.vFrgResSelCropCover).takeIf { it.visibility == View.VISIBLE } }
        val coverTile = AppHost.waitFor { cover.findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imMediaLocalContent) }
        val then = SystemClock.uptimeMillis()
        coverTile.dispatchTouchEvent(MotionEvent.obtain(then, then, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        coverTile.dispatchTouchEvent(MotionEvent.obtain(then, then + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        AppHost.settle()
        AppHost.show(main, "after_register_cover")
        cover.findViewById<View>(R.id.tvResSelCoverDone).performClick()
        AppHost.waitFor { Regex("\"cover\":\\{[^}]*\"original\":\"https://upload[^\"]+\"").find(SeedLogin.server("/user/my/profile")) }
    }
}
