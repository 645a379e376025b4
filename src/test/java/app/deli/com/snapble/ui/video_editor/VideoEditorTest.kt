/*
 * Follows a video clip from the trimmer to a new post, handing each activity result on by hand.
 * The clip file goes to VideoEditorActivity in the extras the camera sends, and clicking save must
 * set a result with a new path. That result goes to FilterCameraActivity, and the camera's result
 * goes to the main activity, which must then show PreviewVideoFragment. Its create-post button
 * must open CreatePostNewDesignFragment, whose first media path must be the trimmed path.
 */
package app.deli.com.snapble.ui.video_editor

import android.app.Activity
import android.content.Intent
import android.view.View
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment
import app.deli.com.snapble.ui.video_editor.view.VideoEditorActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A clip trimmed in the video editor goes back through the camera to the main screen's preview, and from there into a new post. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoEditorTest {

    @Test
    fun trimmedClipIsPreviewedThenPosted() {
        val main = SignIn.main()
        // This is set first because the request code handed to the main activity's result below is
        // read back from AppConstants.currentTypeUpload.
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_VIDEO)
        // The clip holds 2048 counting bytes and is not a playable video; later steps compare only
        // its path and length.
        val clip = File(main.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val camera = Robolectric.buildActivity(FilterCameraActivity::class.java).setup().get()

        // The camera's request to the trimmer (FilterCameraActivity.startEditVideo).
        val request = Intent(camera, VideoEditorActivity::class.java)
            .putExtra("KEY_EDIT_VIDEO_PATH", clip.path).putExtra("KEY_EDIT_VIDEO_PREVIEW", true)
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, request).setup().get()
        AppHost.show(editor, "video_editor")
        editor.findViewById<View>(R.id.tvEditVideoSave).performClick()
        val trimmed = shadowOf(editor).resultIntent.getStringExtra("KEY_EDIT_VIDEO_PATH")!!
        // The saved result must name a new path whose file has the same length as the clip, 2048
        // bytes.
        assertTrue(trimmed != clip.path && File(trimmed).length() == clip.length())

        // Hands the editor's result to the camera under EDIT_VIDEO's request code, the way a
        // startActivityForResult reply would arrive; the camera must then answer RESULT_OK with
        // its own result intent.
        shadowOf(camera).callOnActivityResult(AppConstants.TypeUploadApi.EDIT_VIDEO.requestCode, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        shadowOf(main).callOnActivityResult(AppConstants.currentTypeUpload.requestCode, Activity.RESULT_OK, shadowOf(camera).resultIntent)

        val preview = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PreviewVideoFragment>().firstOrNull()?.view }
        AppHost.show(main, "preview_video")
        preview.findViewById<View>(R.id.btnCreateVideoPost).performClick()
        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull() }
        assertEquals(trimmed, AppHost.waitFor { post.createPostMedia.firstOrNull()?.path })
    }
}
