/*
 * Checks what the push service does with an FCM data message and with a token refresh. Two tests
 * call onMessageReceived on a built service, passing a RemoteMessage whose "data" entry holds the
 * JSON. The others go through Fcm.deliver, which lets the SDK's own starter pick the service, as
 * on a device. Results are read from a local broadcast, the shadow NotificationManager, started
 * activities and AppConstants. Each is polled with AppHost.waitFor because the service hands its
 * work to other threads.
 */
package app.deli.com.snapble.fcm

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity
import app.deli.com.snapble.ui.login.SignIn
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push: what an FCM data message and a token refresh become in the app. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun postPushBecomesBroadcastAndNotificationOpeningThePost() {
        // The receiver is registered before the message is handled, since a local broadcast sent
        // earlier would not reach it.
        val app = AppHost.start()
        var heard: Intent? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            // Only the latest intent is kept; waitFor polls `heard` until it is no longer null.
            override fun onReceive(context: Context?, intent: Intent?) { heard = intent }
        }, IntentFilter(MyFirebaseMessagingService.TAG))

        // payload.push_code and payload.data.object_id must come back as PUSH_CODE 8 and OBJECT_ID
        // "seed-post-1", both on the broadcast and on the notification's tap intent.
        val json = """{"title":"Lan liked your post","message":"Lan Tran liked it","payload":{"push_code":8,"data":{"object_id":"seed-post-1"}}}"""
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("data", json).build())

        // Pairing the two extras lets one assert check both; a missing PUSH_CODE reads as the
        // default 0, so it fails as (0, "seed-post-1").
        AppHost.waitFor { heard }.let { assertEquals(8 to "seed-post-1", it.getIntExtra("PUSH_CODE", 0) to it.getStringExtra("OBJECT_ID")) }
        // The app is not in the foreground, so the push is also shown; tapping it opens the main screen on the post.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Lan liked your post", shadowOf(shown).contentTitle)
        // savedIntents.last() is the intent the notification's PendingIntent was built with, which
        // is the one a tap would start.
        val open = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals(8 to "seed-post-1", open.getIntExtra("PUSH_CODE", 0) to open.getStringExtra("OBJECT_ID"))
    }

    @Test
    fun callPushOpensTheCallScreen() {
        // Seed user 1 is signed in, and camera, audio and phone-state permissions are granted
        // before the call push arrives.
        val main = SignIn.main(1)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // Clears the stored caller id before the push, the same step PhoneReceiverTest takes
        // before its call.
        AppConstants.removeCurrentCallerId()
        // The timestamp is in whole seconds: milliseconds divided by 1000.
        val json = """{"title":"Call","message":"Seed User 2 is calling","payload":{"push_code":11,"data":{"type":"i","from":"seed-user-2","to":"seed-user-1"}},"timestamp":${System.currentTimeMillis() / 1000}}"""
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("data", json).build())

        // nextStartedActivity is null until the main activity has started something, so waitFor
        // retries until the call screen appears.
        val call = AppHost.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(MainCallChatActivity::class.java.name, call.component?.className)
        assertTrue(call.getStringExtra(AppConstants.KeyPassData.KEY_RECEIVE_CALL.name)!!.contains("seed-user-2"))
    }

    @Test
    fun eachNotificationOpensItsOwnPush() {
        val app = AppHost.start()
        // The map is both the input and the expected result: each title is mapped to the (push
        // code, object id) its notification must open.
        val pushes = mapOf("A post" to (8 to "seed-post-1"), "An event" to (5 to "ev1"))
        for ((title, push) in pushes) {
            Fcm.deliver(app, Fcm.message("""{"title":"$title","message":"m","payload":{"push_code":${push.first},"data":{"object_id":"${push.second}"}}}"""))
            // Each notification is awaited before the next push, so the two deliveries cannot
            // overlap.
            AppHost.waitFor { Fcm.shown(app).find { shadowOf(it).contentTitle == title } }
            Thread.sleep(2) // notification ids come from the clock
        }
        // Each shown notification's title is mapped to the extras of its tap intent. The result
        // differs from `pushes` if one notification replaced the other, or if a tap carried the
        // other push's code or id.
        assertEquals(pushes, Fcm.shown(app).associate { n -> shadowOf(n).contentTitle.toString() to Fcm.opens(n).let { it.getIntExtra("PUSH_CODE", 0) to it.getStringExtra("OBJECT_ID") } })
    }

    /** A push with a title and no text is shown all the same. */
    @Test
    fun pushWithoutTextIsShown() {
        val app = AppHost.start()
        // The JSON has no "message" key, only a title and a payload.
        Fcm.deliver(app, Fcm.message("""{"title":"No text","payload":{"push_code":8,"data":{"object_id":"seed-post-1"}}}"""))
        // The wait is the whole check: the test passes once a notification titled "No text" is
        // shown.
        AppHost.waitFor { Fcm.shown(app).find { shadowOf(it).contentTitle == "No text" } }
    }

    /** A new token, handed on as the SDK does, is the one the login screen holds when it resumes (sent in each request's device_token). */
    @Test
    fun newTokenIsTheOneTheLoginScreenHolds() {
        val app = AppHost.start()
        // The nanoTime suffix keeps this token from matching any value already held in
        // AppConstants.
        val token = "fcm-token-" + System.nanoTime()
        // deliver returns the class the SDK resolved, so this also checks that
        // MyFirebaseMessagingService is the service registered for messaging events.
        assertEquals(MyFirebaseMessagingService::class.java, Fcm.deliver(app, Fcm.newToken(token)))
        // takeIf yields null until the stored token equals the new one, which keeps waitFor
        // polling.
        AppHost.waitFor { AppConstants.currentDeviceToken.takeIf { it == token } }
        // The login screen is opened after the token has landed, and its resume must leave that
        // token unchanged.
        SignIn.open()
        assertEquals(token, AppConstants.currentDeviceToken)
    }
}
