package app.deli.com.snapble.ui.editorphoto

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.editorphoto.dialog.EmojiBottomSheet
import app.deli.com.snapble.ui.editorphoto.dialog.StickerBottomSheet
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.frg_edit_image.view.FrgEditImages
import app.deli.com.snapble.util.constants.AppConstants
import com.theartofdev.edmodo.cropper.CropImageView
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The photo editor on a new post's photo: a filter is applied and saved, and the create-post screen opens on the saved picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorPhotoTest {

    /** A new post's photo, a picture in the app's cache, opened in the photo editor; the picture's file. */
    private fun openNewPhotoInEditor(main: MainActivity): File {
        val photo = File(main.cacheDir, "shot.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
        main.vOpenEditorPhoto(arrayOf(photo.path))
        return photo
    }

    /** The photo editor's view, once [main] shows it. */
    private fun editorView(main: MainActivity) = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EditorPhotoFragment>().firstOrNull()?.view }

    @Test
    fun filteredPhotoIsSavedAndGoesToTheNewPost() {
        val main = SignIn.main()
        val photo = openNewPhotoInEditor(main)
        val editor = editorView(main)

        AppHost.settle(1)
        AppHost.show(main, "photo_editor")
        fun item(list: Int, at: Int) = AppHost.waitFor { editor.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(at)?.itemView }
        item(R.id.rcvFrgEditImgOptions, 1).performClick() // Filter
        item(R.id.rcvEditImageFilter, 2).performClick()
        editor.findViewById<View>(R.id.imgDone).performClick()
        editor.findViewById<View>(R.id.tvFrgEditImgSave).performClick()

        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull() }
        val saved = AppHost.waitFor { post.createPostMedia.firstOrNull()?.path }
        assertNotEquals(photo.path, saved)
        assertTrue(File(saved).length() > 0)
    }

    /** The image editor opened on a picture at a web address: the picture loads, and the editor stays open on it. */
    @Test
    fun webPictureOpensInTheImageEditor() {
        val main = SignIn.main()
        main.vOpenPreviewMultiImage(arrayOf("https://upload.app.example/files/seed-album-1.png"))
        val editor = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgEditImages>().firstOrNull()?.view }
        AppHost.settle(1)
        AppHost.show(main, "image_editor_web_picture")
        assertTrue(main.supportFragmentManager.fragments.any { it is FrgEditImages && it.isAdded })
        assertNotNull(editor.findViewById<CropImageView>(R.id.cropEditImageView).croppedImage)
    }

    /** The device turned while the emoji, then the sticker sheet is open on a new post's photo: the app stays up, and each sheet, its editor gone, closes. */
    @Test
    fun emojiAndStickerSheetsCloseWhenTheDeviceTurns() {
        val main = SignIn.main()
        openNewPhotoInEditor(main)
        val editor = editorView(main)
        AppHost.settle(1)
        editor.findViewById<RecyclerView>(R.id.rcvFrgEditImgOptions).scrollToPosition(11)
        AppHost.tapText(editor, "Emoji")
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EmojiBottomSheet>().firstOrNull()?.dialog?.takeIf { it.isShowing } }

        val turned = AppHost.rotate(main) as MainActivity
        AppHost.settle(1)
        AppHost.show(turned, "photo_editor_turned")
        assertTrue(turned.supportFragmentManager.fragments.none { it is EmojiBottomSheet })

        val turnedEditor = editorView(turned)
        turnedEditor.findViewById<RecyclerView>(R.id.rcvFrgEditImgOptions).scrollToPosition(12)
        AppHost.tapText(turnedEditor, "Sticker")
        AppHost.waitFor { turned.supportFragmentManager.fragments.filterIsInstance<StickerBottomSheet>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        val turnedBack = AppHost.rotate(turned) as MainActivity
        AppHost.settle(1)
        assertTrue(turnedBack.supportFragmentManager.fragments.none { it is StickerBottomSheet })
    }
}
