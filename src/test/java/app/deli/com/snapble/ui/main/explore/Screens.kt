package app.deli.com.snapble.ui.main.explore

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemPostCategoryViewHolder
import app.deli.com.snapble.util.constants.AppConstants
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** What the explore/shop tests read off a screen. */
object Screens {
    /** Waits for a fragment of type [T] on the main screen to show a text containing [text]; saves the screen. */
    inline fun <reified T : Fragment> showing(main: MainActivity, text: String): T = try {
        AppHost.waitFor(Duration.ofSeconds(20)) {
            main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { f -> AppHost.texts(f.view, shown = true).any { text in it } }
        }.also { AppHost.show(main, T::class.simpleName + "_" + text.filter(Char::isLetterOrDigit).take(20)) }
    } catch (e: IllegalStateException) {
        val f = main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
        throw AssertionError("${T::class.simpleName} shows no '$text' but ${AppHost.texts(f?.view, shown = true)}", e)
    }

    /** Taps the tab labelled [label] in [f]'s tab header (rcvTabHeader), as a finger does. */
    fun tapTab(f: Fragment, label: String) = tapTab(f.requireView(), label)

    /** Taps the tab whose label starts with [label] in the tab header (rcvTabHeader) under [root], as a finger does. */
    fun tapTab(root: View, label: String) {
        val tabs = root.findViewById<RecyclerView>(R.id.rcvTabHeader)
        AppHost.touch((0 until tabs.childCount).map { tabs.getChildAt(it) }.first { v -> AppHost.texts(v, shown = true).any { it.startsWith(label) } })
    }

    /** On the search [results], the Posts tab tapped, then the one post found: its detail, under [root], showing [text]. */
    fun openFoundPost(results: View, root: View, text: String): View {
        tapTab(results, results.context.getString(R.string.lb_list_post))
        val rv = results.findViewById<RecyclerView>(R.id.rvSearchByType)
        val tile = AppHost.waitFor { (rv.findViewHolderForAdapterPosition(0) as? ItemPostCategoryViewHolder)?.itemView?.takeIf { rv.adapter?.itemCount == 1 } }
        AppHost.settle()
        tile.performClick()
        return SeedLogin.detailShows(root, text)
    }

    /** Sends [method] [path] with the JSON [body] to the API server as the signed-in user (test setup); the answer. */
    fun send(method: String, path: String, body: String = "{}"): String {
        val c = URL(BuildConfig.BASE_URL + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", AppConstants.currentUserToken)
        c.setRequestProperty("accessKey", AppConstants.getCurrentAccessKey())
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.reader().readText()
    }
}
