package app.deli.com.snapble.ui.main.frg_register_change_image

import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.login.SignIn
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
        AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<FrgRegisterSelectImage>().firstOrNull()?.view }
        AppHost.settle()
        AppHost.show(main, "after_register")
    }
}
