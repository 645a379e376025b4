package app.deli.com.snapble.ui.main.act_main

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import app.deli.com.snapble.util.constants.AppConstants
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A dynamic link that opens the app (GenerateFirebaseDeeplink): its type picks the screen. */
@RunWith(RobolectricTestRunner::class)
class DynamicLinkTest {

    /** Opens a [link] tapped outside the app as Android does: the package manager resolves its VIEW intent to an activity, which starts with it. */
    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        checkNotNull(found) { "no activity takes $link" }
        intent.setClassName(found.packageName, found.name)
        return Robolectric.buildActivity(Class.forName(found.name).asSubclass(MainActivity::class.java), intent).setup().get()
    }

    /** A long link carries the deep link as its "link" parameter. */
    @Test
    fun userLinkWithoutSessionOffersRegisterWithThePhone() {
        val app = AppHost.start()
        val deepLink = "https://site.example/?userId=seed-user-2&type=user&phone=0900000777"
        val main = open("https://links.example/?link=${Uri.encode(deepLink)}&apn=${app.packageName}")
        val started = AppHost.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertEquals(false, started.extras?.getBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name))
        assertEquals("0900000777", started.extras?.getString(AppConstants.KeyPassData.KEY_PHONE_NAME.name))
    }

    /** A short link, as a share hands it out, is resolved through the link service to its deep link. */
    @Test
    fun postShortLinkOpensThePost() {
        AppHost.start()
        val made = FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse("https://site.example/?postId=seed-post-2&type=post"))
            .setDomainUriPrefix("https://links.example").buildShortDynamicLink()
        val shortLink = AppHost.waitFor { made.takeIf { it.isComplete }?.result?.shortLink }
        val main = open(shortLink.toString())
        val post = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<PushDetailPostFragment>().firstOrNull() }
        assertEquals("seed-post-2", post.arguments?.getString(AppConstants.KeyPassData.KEY_POST_ID.name))
    }
}
