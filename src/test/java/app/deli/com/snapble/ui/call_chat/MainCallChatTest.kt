package app.deli.com.snapble.ui.call_chat

import android.Manifest
import android.content.Intent
import android.telephony.TelephonyManager
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.BuildConfig
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity
import app.deli.com.snapble.ui.login.SignIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.net.Socket
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A 1-1 call from seed user 1 (the app) to seed user 2 (a plain client of the call relay standing in for the
 * other phone): the invite and, once accepted, the caller's offer reach the callee; a ringing phone ends the call.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainCallChatTest {

    @Test
    fun callerOfferReachesCalleeAndPhoneRingHangsUp() {
        val callee = Socket(BuildConfig.SOCKET_IP_SERVER, BuildConfig.SOCKET_PORT_SERVER)
        val out = callee.getOutputStream().bufferedWriter()
        fun send(type: String) = out.run { write("{\"type\":\"$type\",\"from\":\"seed-user-2\",\"to\":\"seed-user-1\"}\n"); flush() }
        val received = LinkedBlockingQueue<JsonObject>()
        Thread { runCatching { callee.getInputStream().bufferedReader().forEachLine { received.put(JsonParser.parseString(it).asJsonObject) } } }.apply { isDaemon = true }.start()
        send("u")

        val main = SignIn.main(1)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        main.vOpenCallActivity("seed-user-2", null)
        val call = Robolectric.buildActivity(MainCallChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        fun next(): JsonObject = AppHost.waitFor(Duration.ofSeconds(10)) { received.poll(50, TimeUnit.MILLISECONDS) }
        val invite = next()
        assertEquals("i" to "seed-user-1", invite["type"].asString to invite["from"].asString)
        send("r")
        send("a")
        val offer = generateSequence { next() }.first { it["type"].asString == "o" }
        assertEquals("OFFER", offer["action"].asString)
        assertTrue(offer["sdp"].asString.isNotEmpty())
        AppHost.show(call, "call")

        // The phone rings: the manifest's PhoneReceiver turns that into the local broadcast the call screen hangs up on.
        call.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        val end = generateSequence { next() }.first { it["type"].asString in setOf("h", "x", "l") }
        assertEquals("seed-user-2", end["to"].asString)
        AppHost.waitFor { call.isFinishing.takeIf { it } }
        callee.close()
    }
}
