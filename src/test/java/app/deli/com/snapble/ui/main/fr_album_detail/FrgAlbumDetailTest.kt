package app.deli.com.snapble.ui.main.fr_album_detail

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail
import app.deli.com.snapble.ui.main.my_profile_notification.Follower
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrgAlbumDetailTest {

    @Test
    fun albumDetailShowsTheServersAlbum() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        val album = Regex("\"album_id\":\"(\\w+)\"").find(Follower.post("/user/my/album", "name=Hanoi+trip&desc=Old+town"))!!.groupValues[1]
        main.vOpenAlbumDetail("", album)
        AppHost.waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<FrgAlbumDetail>().firstOrNull()
                ?.takeIf { f -> AppHost.texts(f.view).containsAll(listOf("Hanoi trip", "Old town")) }
        }
        AppHost.show(main, "album_detail")
    }
}
