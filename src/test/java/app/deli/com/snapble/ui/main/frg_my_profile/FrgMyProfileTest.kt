package app.deli.com.snapble.ui.main.frg_my_profile

import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgMyProfileTest {

    @Test
    fun myProfileTabShowsTheServersProfile() {
        val main = SeedLogin.main()
        main.switchTabMain(3, false)
        val name = AppHost.waitFor { main.findViewById<TextView>(R.id.tvMyProName)?.text?.toString()?.ifBlank { null } }
        AppHost.show(main, "my_profile")
        assertEquals("Lan Tran", name)
    }

    @Test
    fun avatarCameraOffersAlbumLibraryRemoveAndCancel() {
        val main = SeedLogin.main()
        main.switchTabMain(3, false)
        AppHost.waitFor(java.time.Duration.ofSeconds(60)) { main.findViewById<TextView>(R.id.tvMyProName)?.text?.toString()?.ifBlank { null } }
        AppHost.settle()
        main.findViewById<View>(R.id.imgMyProAvaCar).performClick()
        val dialog = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        AppHost.show(dialog, "avatar_dialog")
        val rows = listOf(R.id.tvDialogSelectImageAlbum, R.id.tvDialogSelectImageLibrary, R.id.tvDialogSelectImageRemove, R.id.tvDialogSelectImageCancel)
            .map { dialog.findViewById<TextView>(it) }
        assertTrue(rows.all { it.isShown && it.text.isNotBlank() && it.height > 0 })
        assertEquals(main.getString(R.string.lb_change_avatar), dialog.findViewById<TextView>(R.id.tvDialogSelectImageTitle).text.toString())
        rows.last().performClick()
        assertTrue(!dialog.isShowing)
    }
}
