/*
 * Sends an explicit broadcast with a call push to PhoneReceiver and checks that it starts
 * MainActivity with the same CALL_DATA and PUSH_CODE. That started intent is then used to open the
 * main screen, which must go on to start MainCallChatActivity.
 */
package app.deli.com.snapble.services.broadcastReceiver

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call push handed to the manifest's PhoneReceiver opens the main screen with the call, which opens the call screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneReceiverTest {

    @Test
    fun callPushIsRelayedToTheMainScreen() {
        val app = AppHost.start()
        val call = """{"payload":{"push_code":11,"data":{"type":"i","from":"seed-user-2","to":"seed-user-1"}},"timestamp":${System.currentTimeMillis() / 1000}}"""
        // The explicit component sends the broadcast to PhoneReceiver alone, with the action
        // string it expects.
        app.sendBroadcast(Intent(app, PhoneReceiver::class.java).setAction("MyFirebaseMessagingService")
            .putExtra("CALL_DATA", call).putExtra("PUSH_CODE", 11))
        // Idling the main looper runs the receiver, so the started activity can be read right
        // after.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // Both extras must pass through unchanged: the same JSON string and push code 11.
        assertEquals(call to 11, started.getStringExtra("CALL_DATA") to started.getIntExtra("PUSH_CODE", 0))

        // The main screen it starts answers the invite with the call screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // The caller id is cleared and permissions are granted before the main screen is built
        // from the relayed intent.
        AppConstants.removeCurrentCallerId()
        // The main screen is built from the intent PhoneReceiver started, so it sees the same
        // CALL_DATA.
        val main = SignIn.main(1, started)
        assertEquals(MainCallChatActivity::class.java.name, AppHost.waitFor { shadowOf(main).nextStartedActivity }.component?.className)
    }
}
