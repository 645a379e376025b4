package app.deli.com.snapble.ui.filter_camera

import android.Manifest
import android.app.Activity
import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** New post from the camera: a shot taken through the filter camera comes back to the main screen, which opens the photo editor on it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterCameraTest {

    @Test
    fun photoTakenOpensTheEditorOnIt() {
        val main = SignIn.main()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
        main.openCameraForNewPost()
        val opened = AppHost.waitFor { shadowOf(main).nextStartedActivityForResult }
        val camera = Robolectric.buildActivity(FilterCameraActivity::class.java, opened.intent).setup().get()

        // The capture button takes its taps on its inner container.
        AppHost.show(camera, "camera")
        camera.findViewById<View>(R.id.imgActCamCapture)!!.findViewById<View>(R.id.llMyContainerTouchable)!!.performClick()
        val confirm = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(confirm, "camera_confirm_dialog")
        confirm.findViewById<View>(R.id.tvConfirmChat)!!.performClick()
        AppHost.waitFor { camera.isFinishing.takeIf { it } }

        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val path = result.resultIntent.getStringExtra(AppConstants.KeyPassData.KEY_URI_IMAGE.name)!!
        assertTrue(File(path).length() > 0)
        shadowOf(main).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EditorPhotoFragment>().firstOrNull() }
    }
}
