/*
 * These tests cover the create-post screen: a text post reaching the server and the refreshed home
 * feed, a check-in post carrying its event, and the photo picker's paging once an album is picked.
 * They check results by reading the server's JSON through `SeedLogin.server` rather than trusting
 * the UI alone. Posted texts end in `System.nanoTime()`, so each run's post can be found among
 * earlier ones.
 */
package app.deli.com.snapble.ui.main.fr_create_post

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeAdapter
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePostTest {

    /** A text post reaches the server, and the home feed shows it after a pull to refresh. */
    @Test
    fun textPostReachesTheServerAndTheRefreshedFeed() {
        val main = SeedLogin.main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<PersonalHomeFragment>().single()
        // The result is the post ids from the home feed adapter's list. It is empty while the view
        // or adapter is missing or of another type, so callers can wait on it.
        fun feedIds() = ((home.view?.findViewById<RecyclerView>(R.id.rvPersonalHome)?.adapter as? PersonalHomeAdapter)?.list
            ?.mapNotNull { it.getPostIdViaType() }).orEmpty()
        // Waiting until the feed holds at least one post means it has loaded before the test
        // leaves the home screen.
        AppHost.waitFor { feedIds().ifEmpty { null } }
        main.vOpenCreatePostScreen("")
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "create_post")
        val text = "Test post ${System.nanoTime()}"
        screen.findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        screen.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { text in it } }
        // The first entry of the server's list is taken as the new post's id.
        val id = JsonParser.parseString(SeedLogin.server("/user/my/posts")).asJsonObject["data"].asJsonObject["list"].asJsonArray[0].asJsonObject["uuid"].asString

        // The pull to refresh is made only once the home fragment is visible again after posting.
        AppHost.waitFor { home.takeIf { it.isVisible } }
        AppHost.pull(home.requireView())
        // The new post's row is on the screen, at the top.
        val rv = home.requireView().findViewById<RecyclerView>(R.id.rvPersonalHome)
        // `indexOf` gives -1 until the refreshed feed holds the post, and position -1 yields no
        // view holder, so the wait keeps polling. A row with a negative top would be scrolled
        // partly off screen and does not count.
        AppHost.waitFor { rv.findViewHolderForAdapterPosition(feedIds().indexOf(id).takeIf { it >= 0 } ?: -1)?.itemView?.takeIf { it.top >= 0 && text in AppHost.texts(it) } }
        AppHost.show(main, "home_after_refresh")
    }

    @Test
    fun postCheckedInAtAnEventCarriesTheEvent() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        // A check-in needs a photo: one from the photo editor, as after the camera.
        val photo = File(main.cacheDir, "shot.png").apply {
            // A 40 by 30 PNG in the cache directory stands in for the camera shot handed to the
            // photo editor.
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The upload type is set before the editor opens, as for a new post that has a photo.
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
        main.vOpenEditorPhoto(arrayOf(photo.path))
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<EditorPhotoFragment>().firstOrNull()?.view }
            .findViewById<View>(R.id.tvFrgEditImgSave).performClick()
        val fragment = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull()?.takeIf { it.view != null } }
        val screen = fragment.requireView()
        // Check-in is opened only after the first media item reports a successful upload.
        AppHost.waitFor { fragment.createPostMedia.firstOrNull()?.takeIf { it.uploadStatus == ConstantsValue.UploadStatus.SUCCESS.value } }

        screen.findViewById<View>(R.id.btnShowHideCheckIn).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rcvCrePostCheckInContent)
        // The first event row counts only once it has a non-zero height, meaning it has been laid
        // out.
        val row = AppHost.waitFor { list.getChildAt(0)?.takeIf { it.height > 0 } }
        screen.findViewById<View>(R.id.nestedScroll).scrollTo(0, screen.findViewById<View>(R.id.viewCreatePostCheckInEvent).top)
        AppHost.show(main, "create_post_check_in_list")
        val name = row.findViewById<TextView>(R.id.tvCreatePostEventName).text.toString()
        row.performClick()
        AppHost.settle(1)
        // Picking an event row must put that event's name into the check-in title.
        assertEquals(name, screen.findViewById<TextView>(R.id.tvCrePosChecTitle).text.toString())
        val text = "At the event ${System.nanoTime()}"
        screen.findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        AppHost.show(main, "create_post_checked_in")
        screen.findViewById<View>(R.id.tvCrePosMenuPost).performClick()
        // The post is found by its unique text anywhere in its JSON, and its event name must match
        // the row that was picked.
        val post = AppHost.waitFor {
            JsonParser.parseString(SeedLogin.server("/user/my/posts")).asJsonObject["data"].asJsonObject["list"].asJsonArray
                .map { it.asJsonObject }.firstOrNull { text in it.toString() }
        }
        assertEquals(name, post["event"].asJsonObject["name"].asString)
    }

    /** In the photo picker, the latest photos scrolled a page on, then an album picked: the album's next page is its second (photos 51 to 100), not the one after the page reached before. */
    @Test
    fun pickedAlbumPagesFromItsStart() {
        val (screen, grid) = photoPicker()
        // Scrolling by a huge amount reaches the end of the grid, which loads a second page of 50,
        // taking the count from 50 to 100.
        grid.scrollBy(0, 100_000)
        AppHost.waitFor { grid.adapter?.itemCount?.takeIf { it == 100 } }
        pickAlbum(screen, grid)
        grid.scrollBy(0, 100_000)
        AppHost.settle()
        // A total of 100 means the album's first page of 50 was followed by its second. Had paging
        // carried on from the third page reached earlier, only 20 of the 120 photos would follow,
        // giving 70.
        assertEquals(100, grid.adapter!!.itemCount)
    }

    /** The create-post screen of a user with 120 photos in one album on the device, its Photo button tapped: the screen and the picker's grid, showing the latest 50. */
    private fun photoPicker(): Pair<View, RecyclerView> {
        val main = SeedLogin.main()
        // Storage permissions are granted up front so the picker can read the media store without
        // a prompt.
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        repeat(120) {
            main.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "photo$it.png")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // A device's media store files a photo under its folder's album (Robolectric's fake store leaves it unset).
                put(MediaStore.Images.Media.BUCKET_ID, 7L)
            })
        }
        main.vOpenCreatePostScreen("")
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull()?.view }
        AppHost.settle()
        screen.findViewById<View>(R.id.imbCreatePostImage).performClick()
        // The grid is ready once its adapter holds 50 items, the first page of the latest photos.
        val grid = AppHost.waitFor { screen.findViewById<RecyclerView>(R.id.rvMediaLocalLocalGroupDate)?.takeIf { it.adapter?.itemCount == 50 } }
        AppHost.settle()
        return screen to grid
    }

    /** Opens the picker's album list and picks its first album; waits for [grid] to show the album's first 50 photos. */
    private fun pickAlbum(screen: View, grid: RecyclerView) {
        // The old adapter is kept so the wait below ends only when a different adapter is set.
        // Comparing by reference means the latest-photos adapter, already at 100 items, cannot
        // satisfy it.
        val before = grid.adapter
        screen.findViewById<View>(R.id.ctViewModeHeaderAlbum).performClick()
        AppHost.waitFor { screen.findViewById<RecyclerView>(R.id.rvMediaLocalLocal).findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        AppHost.waitFor { grid.adapter?.takeIf { it !== before && it.itemCount == 50 } }
        AppHost.settle()
    }
}
