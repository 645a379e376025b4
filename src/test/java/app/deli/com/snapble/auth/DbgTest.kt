package app.deli.com.snapble.auth

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbgTest {
    @Test
    fun dbg() {
        val app = AppHost.start()
        val intent = Intent(app, LoginActivity::class.java).putExtra(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, true)
        val a = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        AppHost.waitFor(java.time.Duration.ofSeconds(2)) { null as Any? ; 1 }
        val rc = a.findViewById<RecyclerView>(R.id.rc_data)
        println("rc=$rc adapter=${rc?.adapter} count=${rc?.adapter?.itemCount} children=${rc?.childCount} h=${rc?.height} w=${rc?.width} lp=${rc?.layoutManager} type=${a.data.typeHeader}")
        var p: android.view.View? = rc; while (p != null) { println(" ${p.javaClass.simpleName} vis=${p.visibility} h=${p.height}"); p = p.parent as? android.view.View }
    }
}
