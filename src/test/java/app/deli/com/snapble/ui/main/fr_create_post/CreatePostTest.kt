package app.deli.com.snapble.ui.main.fr_create_post

import android.widget.EditText
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePostTest {

    @Test
    fun textPostReachesTheServer() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pw123456", register = true)
        main.vOpenCreatePostScreen("")
        val screen = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CreatePostNewDesignFragment>().firstOrNull()?.view }
        AppHost.show(main, "create_post")
        val text = "Test post ${System.nanoTime()}"
        screen.findViewById<EditText>(R.id.edPostComment).setText(text)
        AppHost.settle()
        screen.findViewById<android.view.View>(R.id.tvCrePosMenuPost).performClick()
        AppHost.waitFor { SeedLogin.server("/user/my/posts").takeIf { text in it } }
    }
}
