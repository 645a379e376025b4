package app.deli.com.snapble.services.broadcastReceiver

import android.content.Intent
import android.os.Looper
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call push handed to the manifest's PhoneReceiver opens the main screen with the call. */
@RunWith(RobolectricTestRunner::class)
class PhoneReceiverTest {

    @Test
    fun callPushIsRelayedToTheMainScreen() {
        val app = AppHost.start()
        val call = """{"payload":{"push_code":11,"data":{"type":"i","from":"seed-user-2","to":"seed-user-1"}},"timestamp":1}"""
        app.sendBroadcast(Intent(app, PhoneReceiver::class.java).setAction("MyFirebaseMessagingService")
            .putExtra("CALL_DATA", call).putExtra("PUSH_CODE", "11"))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(call to "11", started.getStringExtra("CALL_DATA") to started.getStringExtra("PUSH_CODE"))
    }
}
