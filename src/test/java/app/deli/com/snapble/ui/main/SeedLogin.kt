package app.deli.com.snapble.ui.main

import android.view.View
import android.widget.TextView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.ChatUser
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.robolectric.Robolectric
import java.net.URL
import java.time.Duration

/** Signs in through the login screen's own presenter ([phone] registered on the server first if asked), then opens the main screen. */
object SeedLogin {
    fun main(phone: String = "0900000101", password: String = "seedpass1", register: Boolean = false): MainActivity {
        AppHost.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        if (register) ChatUser.register(phone, password)
        untilSignedIn { login.presenter.onServerLoginClicked(phone, password) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** [main] on the Profile tab, once the tab shows the user's name. */
    fun profileTab(main: MainActivity = main()): MainActivity {
        main.switchTabMain(3, false)
        AppHost.waitFor { main.findViewById<TextView>(R.id.tvMyProName)?.text?.toString()?.ifBlank { null } }
        AppHost.settle()
        return main
    }

    /** Runs [request] again, as a user taps again, while the answer is a 3005 (the screen then subscribes the device). */
    private fun untilSignedIn(request: () -> Unit) {
        AppConstants.updateCurrentUserUUID(null)
        AppConstants.updateCurrentUserToken(null)
        for (attempt in 1..3) {
            val key = AppConstants.getCurrentAccessKey()
            request()
            // After a 3005 the screen subscribes the device: once its new access key is kept, the user taps again.
            runCatching { AppHost.waitFor(Duration.ofSeconds(15)) { AppConstants.currentUserToken.ifBlank { null } ?: AppConstants.getCurrentAccessKey().takeIf { it != key } } }
            if (AppConstants.currentUserToken.isNotBlank()) return
        }
        error("no session")
    }

    /** What the API server answers the signed-in user for GET [path]. */
    fun server(path: String): String {
        val c = URL(BuildConfig.BASE_URL + path).openConnection()
        c.setRequestProperty("token", AppConstants.currentUserToken)
        c.setRequestProperty("accessKey", AppConstants.getCurrentAccessKey())
        return c.getInputStream().reader().readText()
    }

    /** Waits until [root]'s post detail (the view a tapped post opens into) shows, holding [text]. */
    fun detailShows(root: View, text: String): View =
        AppHost.waitFor { root.findViewById<View>(R.id.customDetailPostView)?.takeIf { it.isShown && text in AppHost.texts(it) } }

    /** Taps the more button of the post [detail] shows and picks [item] in the menu its popup shows. */
    fun detailMenu(detail: View, item: Int) {
        AppHost.all(detail).first { it.id == R.id.ctvOptionMore && it.isShown }.performClick()
        AppHost.pickFromPopupMenu(item)
    }

    /** In the post [detail]: More → Hide post; once the server's [posts] list no longer holds [postId], the detail's Back arrow. */
    fun hideFromDetail(detail: View, posts: String, postId: String) {
        detailMenu(detail, R.id.menuItemDetailPostHide)
        AppHost.waitFor { server(posts).takeIf { postId !in it } }
        AppHost.settle()
        detail.findViewById<View>(R.id.ctvBackExplore).findViewById<View>(R.id.llContainerTouchable).performClick()
    }

    /** A new user's phone, unique per call. */
    fun freshPhone() = "09" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
}
