package app.deli.com.snapble.fcm

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import com.google.firebase.messaging.ServiceStarter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the FCM SDK does with a push or a new token: hands it to the one service the manifest registers for MESSAGING_EVENT. */
object Fcm {

    /** A data message whose "data" is [json], as FCM delivers it. */
    fun message(json: String): Intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "app@fcm").putExtra("data", json)

    /** A new registration token, as the SDK announces it. */
    fun newToken(token: String): Intent = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)

    /** Starts the service the SDK resolves for [event] and lets it handle the event (on its own thread, as on a device); the service's class. */
    fun deliver(app: Application, event: Intent): Class<*> {
        (ServiceStarter::class.java.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null) as ServiceStarter)
            .startMessagingService(app, event)
        val started = shadowOf(app).allStartedServices.last { it.action == "com.google.firebase.MESSAGING_EVENT" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<Service>
        Robolectric.buildService(type, started).create().startCommand(0, 1)
        return type
    }

    /** The notifications shown, oldest first. */
    fun shown(app: Application) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The intent tapping [n] starts. */
    fun opens(n: android.app.Notification): Intent = shadowOf(n.contentIntent).savedIntents.last()
}
