/*
 * Takes a new post's picture or clip through the filter camera and back into the main screen. Each
 * test starts the camera screen by hand from the intent the main screen asked to start for a
 * result, taps its capture button, then returns its result to the main screen. A photo goes
 * through the photo editor into create-post. A clip goes straight to create-post, uploads and is
 * posted; the clip's length and size are first registered with the media retriever shadow, and the
 * media store is wrapped so the app's video inserts are filed.
 */
package app.deli.com.snapble.ui.filter_camera

import android.Manifest
import android.app.Activity
import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.util.constants.ConstantsValue
import android.widget.EditText
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.nio.ByteBuffer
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

/** New post from the camera: a shot taken through the filter camera comes back to the main screen, which opens the photo editor on it,
 *  and the edited photo goes to create-post. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterCameraTest {

    @Test
    fun photoTakenOpensTheEditorOnIt() {
        val main = SignIn.main()
        // Granted up front, so the camera button finds the permissions already given.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppHost.touch(main.findViewById(R.id.btn_menu_bottom_camera))
        // Robolectric records an activity started for a result rather than launching it, so the
        // recorded intent is waited for and built into the camera screen on the next line.
        val opened = AppHost.waitFor { shadowOf(main).nextStartedActivityForResult }
        val camera = Robolectric.buildActivity(FilterCameraActivity::class.java, opened.intent).setup().get()

        // The capture button takes its taps on its inner container.
        AppHost.show(camera, "camera")
        camera.findViewById<View>(R.id.btnFilterCameraChoose)!!.performClick()
        AppHost.settle()
        AppHost.show(camera, "camera_filters")
        camera.findViewById<View>(R.id.imgActCamCapture)!!.findViewById<View>(R.id.llMyContainerTouchable)!!.performClick()
        // The shot is followed by a confirm dialog; the latest dialog counts only once it is
        // showing.
        val confirm = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(confirm, "camera_confirm_dialog")
        confirm.findViewById<View>(R.id.tvConfirmChat)!!.performClick()
        // The camera finishing is the sign that it has set its result.
        AppHost.waitFor { camera.isFinishing.takeIf { it } }

        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The shot comes back as a file path under the name of the KEY_URI_IMAGE key.
        val path = result.resultIntent.getStringExtra(AppConstants.KeyPassData.KEY_URI_IMAGE.name)!!
        assertTrue(File(path).length() > 0)
        // Hands the camera's result to the main screen, which opens the photo editor on the path.
        shadowOf(main).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EditorPhotoFragment>().firstOrNull()?.view }
            .findViewById<View>(R.id.tvFrgEditImgSave).performClick()
        // The photo editor's save hands the picture on, so create-post holding a first media item
        // shows the shot made it through.
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull()?.createPostMedia?.firstOrNull() }
        AppHost.show(main, "camera_photo_in_new_post")
    }

    @Test
    fun recordedVideoBecomesAPost() {
        // A fresh phone, registered on the server before sign-in, so the registration never meets
        // a number already taken.
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Set before the camera opens, so the new post is a video post.
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO)
        // The media store provider instance the resolver already holds; the wrapper below forwards
        // every call to it.
        val media = main.contentResolver.acquireContentProviderClient(MediaStore.AUTHORITY)!!.localContentProvider!!
        // Registered over the media store authority, so the app's inserts and updates there pass
        // through the wrapper.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, DeviceMediaStore(media))
        main.openCameraForNewPost()
        val opened = AppHost.waitFor { shadowOf(main).nextStartedActivityForResult }
        val camera = Robolectric.buildActivity(FilterCameraActivity::class.java, opened.intent).setup().get()

        // In video mode the capture button starts the recording, and a second tap stops it.
        val capture = camera.findViewById<View>(R.id.imgActCamCapture)!!.findViewById<View>(R.id.llMyContainerTouchable)!!
        capture.performClick()
        // Lets the recording run between the tap that starts it and the tap that stops it.
        AppHost.settle(2)
        capture.performClick()
        AppHost.waitFor { camera.isFinishing.takeIf { it } }
        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val clip = File(result.resultIntent.getStringExtra(AppConstants.KeyPassData.KEY_URI_IMAGE.name)!!)
        // Done before the result reaches the main screen, so the clip's metadata and first frame
        // are in place once that screen gets the clip.
        readAsADevice(clip)

        shadowOf(main).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull()?.takeIf { it.view != null } }
        // The upload can take a while, hence the 40 second limit; the media item counts only once
        // its status is SUCCESS.
        AppHost.waitFor(java.time.Duration.ofSeconds(40)) { post.createPostMedia.firstOrNull()?.takeIf { it.uploadStatus == ConstantsValue.UploadStatus.SUCCESS.value } }
        // The time makes the caption unique, so the server check below finds this post and no
        // earlier one.
        val text = "My clip ${System.nanoTime()}"
        post.requireView().findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        AppHost.show(main, "create_post_video")
        post.requireView().findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        // Polls the server's list of the user's posts until it holds the caption; the assertion
        // then shows the whole answer if no .mp4 is in it.
        val posted = AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { text in it } }
        assertTrue(posted, ".mp4" in posted)
    }

    /** What a device's media framework reads of [clip] (its header's length and size, a first frame); this host's MediaMetadataRetriever reads no file. */
    private fun readAsADevice(clip: File) {
        // ISO_8859_1 below maps each byte to one character, so an index in the string is the same
        // index in these bytes.
        val bytes = clip.readBytes()
        val buffer = ByteBuffer.wrap(bytes)
        // The index of a box's four-letter type plus four is where the box's body starts, just
        // after the type.
        fun body(box: String) = String(bytes, Charsets.ISO_8859_1).indexOf(box) + 4
        // In a version-0 mvhd body, the timescale sits at offset 12 and the duration at 16; for
        // example a duration of 90000 at a timescale of 30000 gives 90000 × 1000 / 30000 = 3000
        // ms.
        val mvhd = body("mvhd")
        val tkhd = body("tkhd")
        // In a version-0 tkhd body, width and height sit at offsets 76 and 80 as 16.16 fixed
        // point, so shifting right by 16 keeps the whole part: 41943040 becomes 640.
        val width = buffer.getInt(tkhd + 76) ushr 16
        val height = buffer.getInt(tkhd + 80) ushr 16
        val source = DataSource.toDataSource(clip.path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, (buffer.getInt(mvhd + 16) * 1000L / buffer.getInt(mvhd + 12)).toString())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width.toString())
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height.toString())
        // A blank frame of the clip's own size is served as its frame at time 0.
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
    }

    /** The device's media store, which files any video type in its video collection (Robolectric's takes video/mp4 alone). */
    private class DeviceMediaStore(private val store: ContentProvider) : ContentProvider() {
        private fun ContentValues?.asDevice() = this?.apply {
            // A null set of values stays null; any video type, say video/3gpp, is rewritten to
            // video/mp4, and other types pass through unchanged.
            if (getAsString(MediaStore.MediaColumns.MIME_TYPE)?.startsWith("video/") == true) put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }
        /**
         * The wrapper has nothing of its own to set up; the provider it wraps is already created.
         */
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?) = store.insert(uri, values.asDevice())
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = store.update(uri, values.asDevice(), selection, args)
        /**
         * Reads, deletes, types and file opens reach the wrapped store unchanged.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = store.query(uri, projection, selection, args, order)
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = store.delete(uri, selection, args)
        override fun getType(uri: Uri) = store.getType(uri)
        override fun openFile(uri: Uri, mode: String) = store.openFile(uri, mode)
    }
}
