package app.deli.com.snapble.ui.main.act_main

import android.content.Intent
import android.os.Bundle
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import app.deli.com.snapble.util.constants.AppConstants
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A dynamic link that opens the app (GenerateFirebaseDeeplink): its type picks the screen. */
@RunWith(RobolectricTestRunner::class)
class DynamicLinkTest {

    /** The intent a tapped dynamic link starts the app with (the link data as the Dynamic Links library carries it). */
    private fun linkIntent(link: String) = Intent().also {
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, 0, Bundle(), null), it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    }

    @Test
    fun userLinkWithoutSessionOffersRegisterWithThePhone() {
        val app = AppHost.start()
        val intent = linkIntent("https://link.example/?type=user&userId=seed-user-2&phone=0900000777").setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val started = AppHost.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertEquals(false, started.extras?.getBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name))
        assertEquals("0900000777", started.extras?.getString(AppConstants.KeyPassData.KEY_PHONE_NAME.name))
    }

    @Test
    fun postLinkOpensThePost() {
        val app = AppHost.start()
        val intent = linkIntent("https://link.example/?type=post&postId=seed-post-2").setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull() }
        assertEquals("seed-post-2", post.arguments?.getString(AppConstants.KeyPassData.KEY_POST_ID.name))
    }
}
