package app.deli.com.snapble.ui.main.explore

import androidx.fragment.app.Fragment
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.main.act_main.view.MainActivity

/** What the explore/shop tests read off a screen. */
object Screens {
    /** Waits for a fragment of type [T] on the main screen to show a text containing [text]; saves the screen. */
    inline fun <reified T : Fragment> showing(main: MainActivity, text: String): T = try {
        AppHost.waitFor(java.time.Duration.ofSeconds(20)) {
            main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { f -> AppHost.texts(f.view, shown = true).any { text in it } }
        }.also { AppHost.show(main, T::class.simpleName + "_" + text.filter(Char::isLetterOrDigit).take(20)) }
    } catch (e: IllegalStateException) {
        val f = main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
        throw AssertionError("${T::class.simpleName} shows no '$text' but ${AppHost.texts(f?.view, shown = true)}", e)
    }

    /** Taps the tab labelled [label] in [f]'s tab header (rcvTabHeader), as a finger does. */
    fun tapTab(f: Fragment, label: String) {
        val tabs = f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(app.deli.com.snapble.R.id.rcvTabHeader)
        val v = (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { label in AppHost.texts(it, shown = true) }
        for (a in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, a, 1f, 1f, 0))
    }

    /** Sends [method] [path] with the JSON [body] to the API server as the signed-in user (test setup); the answer. */
    fun send(method: String, path: String, body: String = "{}"): String {
        val c = java.net.URL(app.deli.com.snapble.BuildConfig.BASE_URL + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", app.deli.com.snapble.util.constants.AppConstants.currentUserToken)
        c.setRequestProperty("accessKey", app.deli.com.snapble.util.constants.AppConstants.getCurrentAccessKey())
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.reader().readText()
    }
}
