/*
 * Handles incoming Firebase data messages: the JSON string under the "data" key is parsed into a
 * NotificationResponse, and its push code decides which in-process local broadcasts, all with
 * action TAG, reach listeners inside the app. Code 11 also forwards the raw call JSON and may
 * schedule an alarm that opens MainActivity one second later. After the broadcasts, nothing more
 * happens while the app is running and in the foreground. Otherwise, on Android O and later, a
 * high-importance channel with a custom sound is created and a notification is posted; tapping it
 * opens MainActivity with the push fields as extras. Code 10 pushes that carry a conversation id
 * also get reply and like actions, which go to QuickActionBroadReceiver.
 */
package app.deli.com.snapble.fcm

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PushResponse
import app.deli.com.snapble.data.network.response.notification.NotificationResponse
import app.deli.com.snapble.services.socket.response.PushSocketMessage
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants

import com.bumptech.glide.Glide
import com.github.dhl.linkablelog.Log
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

/**
 * Extends MyFirebaseInstanceIDService rather than FirebaseMessagingService directly, so this one
 * service also inherits the token handling in onNewToken.
 */
class MyFirebaseMessagingService : MyFirebaseInstanceIDService() {

    companion object {
        const val TAG = "MyFirebaseMessagingService"
        /**
         * Fallback notification id that QuickActionBroadReceiver cancels when an action intent
         * carries no NOTIFY_ID extra.
         */
        var NOTIFY_ID: Int = 9999
    }

    /**
     * Assigned in onCreate, which the service runs before any onMessageReceived call, so the
     * broadcast helpers below can use it without a null check.
     */
    private lateinit var broadcaster: LocalBroadcastManager;
    private val handler = Handler(Looper.getMainLooper());

    override fun onCreate() {
        super.onCreate()
        broadcaster = LocalBroadcastManager.getInstance(applicationContext);
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handler.removeCallbacksAndMessages(null);
        val jsonMessage = remoteMessage.data["data"];
        // Gson returns null for a null or empty string, so a message without a "data" entry gives
        // a null response; that is why every read below goes through ?. calls.
        val response = Gson().fromJson(jsonMessage, NotificationResponse::class.java)
        val data = response?.payload?.data;
        val pushCode = response?.payload?.pushCode;

        Log.d(TAG, "Notification data: $response")

        // Codes 1-9 and 11-16 go to in-app listeners; code 11 also carries a call invite or cancel
        // on to the main screen. Code 10 and any other or null code send no broadcast but can
        // still post a system notification below.
        when (pushCode) {
            1 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            2 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            3 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            4 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            5 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            6 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            7 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            8 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            9 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            10 -> {

            }

            // Order here: the generic broadcast goes first, then the raw call JSON goes to in-app
            // listeners, and last the wake-up alarm is considered for when MainActivity is not
            // running.
            11 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
                handleVideoCall(jsonMessage, pushCode)
                handleWakeUpCall(jsonMessage)
            }

            12 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            13 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            14 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            15 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }

            16 -> {
                sendBroadcastNotification(pushCode, data?.objectId, response?.title, response?.message);
            }
        }

        Log.d(TAG, "Notification data: app.deli.com.snapble")
        Log.d(TAG, "Notification data: ${CommonUtils.isAppRunning(applicationContext, "app.deli.com.snapble")}")
        Log.d(TAG, "Notification data: ${CommonUtils.isAppOnForeground()}")

        // When the app is visible, the local broadcasts above are the only delivery, so no system
        // notification is posted for that push.
        if (CommonUtils.isAppRunning(applicationContext, "app.deli.com.snapble")
            && CommonUtils.isAppOnForeground()
        ) {
            return
        }

        // Only the title and message reach the notification text; the other payload fields travel
        // as intent extras instead.
        val pushData = PushResponse(title = response?.title, message = response?.message);

        // Gives an id in the range 0 to 9999 from the clock; for example, a time of 123456789 ms
        // gives 6789. The same value serves as the notification id and as the request code of the
        // tap and quick-action PendingIntents.
        val notifyId = (System.currentTimeMillis() % 10000).toInt();
        val channelId = getString(R.string.lb_push_channel_id)
        // All channel creation and notification posting sits inside this version check, so on
        // releases before O no system notification is shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelName = getString(R.string.lb_push_channel_name)
            val channelDesc = getString(R.string.lb_push_channel_desc)
            // High importance lets the channel make a sound and show heads-up notifications.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = channelDesc
            mChannel.setShowBadge(true)
            // file audio alert noti
            val att = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            mChannel.setSound(getRawUri(), att)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // For a channel id that already exists, Android keeps the sound and importance set
            // when the channel was first created, so changing those values here only takes effect
            // under a new channel id or after a reinstall.
            notificationManager.createNotificationChannel(mChannel)
            // The builder is created before the quick actions and the large icon so that both can
            // be attached to it conditionally further down.
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                applicationContext,
                channelId
            )
                .setSmallIcon(R.drawable.ic_snapble_push_notification)
                .setContentTitle(pushData.title)
                .setColor(ContextCompat.getColor(applicationContext, R.color.cl6))
                .setAutoCancel(true)
                .setContentText(Html.fromHtml(pushData.message ?: "", Html.FROM_HTML_MODE_LEGACY))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // The extras below use the same key names that MainActivity reads to route the tap;
            // each is null when the payload lacks it.
            val pushIntent = Intent(applicationContext, MainActivity::class.java)
            pushIntent.action = Intent.ACTION_MAIN;
            // If MainActivity already exists in the task, the activities above it are cleared and
            // it gets this intent through onNewIntent instead of a new instance being created.
            pushIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP;
            pushIntent.putExtra("PUSH_CODE", pushCode);
            pushIntent.putExtra("TARGET_TYPE", data?.targetType)
            pushIntent.putExtra("TARGET_ID", data?.targetId)
            pushIntent.putExtra("IMAGE_PATH", data?.imagePath)
            pushIntent.putExtra("SENDER_ID", data?.senderId)
            pushIntent.putExtra("SENDER_NAME", data?.senderName)
            pushIntent.putExtra("THREAD_ID", data?.threadId)
            pushIntent.putExtra("CONVERSATION_ID", data?.conversationId)
            pushIntent.putExtra("GROUP_NAME", data?.groupName)
            pushIntent.putExtra("CONVERSATION_JID", data?.conversationJid)
            pushIntent.putExtra("CONVERSATION_TYPE", data?.conversationType)
            pushIntent.putExtra("OBJECT_ID", data?.objectId)

            // Wrapping the intent in a TaskStackBuilder makes the tap start a task whose back
            // stack is built from pushIntent.
            val stackBuilder = TaskStackBuilder.create(applicationContext);
            stackBuilder.addNextIntent(pushIntent);
            // Each notification's own request code (its notifyId) keeps its own PendingIntent, so
            // tapping an older notification delivers that push's data.
            val pendingIntent = stackBuilder.getPendingIntent(notifyId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // Handle quick reply for PAYLOAD_10
            if (pushCode == 10 && !data?.conversationId.isNullOrEmpty()) {
                // Both action intents carry the conversation ids plus this notification's id, so
                // the receiver can act on the right conversation and then cancel exactly this
                // notification.
                val intentQuickReply = Intent(
                    this.application,
                    QuickActionBroadReceiver::class.java
                ).apply {
                    action = "ACTION_KEY_REPLY"
                    putExtra("CONVERSATION_ID", data?.conversationId);
                    putExtra("CONVERSATION_JID", data?.conversationJid);
                    putExtra("NOTIFY_ID", notifyId);
                }

                val intentQuickLike = Intent(
                    this.application,
                    QuickActionBroadReceiver::class.java
                ).apply {
                    action = "ACTION_KEY_LIKE"
                    putExtra("CONVERSATION_ID", data?.conversationId);
                    putExtra("CONVERSATION_JID", data?.conversationJid);
                    putExtra("NOTIFY_ID", notifyId);
                }

                // Reply and like share the request code notifyId, but their intent actions differ,
                // so Android keeps them as two separate PendingIntents instead of one replacing
                // the other.
                val pendingIntentReply: PendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        notifyId,
                        intentQuickReply,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                val pendingIntentLike: PendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        notifyId,
                        intentQuickLike,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                // The key "QUICK_KEY_REPLY" must match the key QuickActionBroadReceiver reads from
                // RemoteInput results, or the typed reply text is lost.
                val remoteInput: RemoteInput = RemoteInput.Builder("QUICK_KEY_REPLY").run {
                    setLabel(resources.getString(R.string.lb_quick_reply_hint))
                    build()
                }

                // Attaching the RemoteInput turns this action into an inline text field on the
                // notification, and the typed text is sent along with pendingIntentReply.
                val actionReply =
                    NotificationCompat.Action.Builder(
                        R.drawable.ic_send_new_chat,
                        resources.getString(R.string.lb_reply),
                        pendingIntentReply
                    ).addRemoteInput(remoteInput)
                        .setAllowGeneratedReplies(true)
                        .build()

                val actionLike =
                    NotificationCompat.Action.Builder(
                        R.drawable.ic_like_comment,
                        resources.getString(R.string.lb_like),
                        pendingIntentLike
                    ).build()
                // Actions appear in the order they are added, reply before like.
                builder.addAction(actionReply)
                builder.addAction(actionLike)
            }

            try {
                // submit().get() blocks until Glide has loaded the image; onMessageReceived runs
                // off the main thread, where this blocking wait is allowed.
                if (!data?.imagePath.isNullOrEmpty()) {
                    val bitmap = Glide.with(this).asBitmap()
                        .load(data?.imagePath)
                        .submit()
                    // Any load failure throws out of get() into the catch below, so the
                    // notification is still posted, just without a large icon.
                    builder.setLargeIcon(bitmap.get());
                    // Releases the Glide target once the bitmap has been handed to the builder.
                    Glide.with(this).clear(bitmap);
                }
            } catch (ex: Throwable) {
                // Do not implement here
            }

            // The content intent is set last so the tap opens MainActivity with this push's
            // extras.
            builder.setContentIntent(pendingIntent);
            NotificationManagerCompat.from(applicationContext);
            // Because notifyId comes from the clock, separate pushes usually get separate
            // notifications instead of replacing one another.
            notificationManager.notify(notifyId, builder.build())
        }
    }

    /**
     * Sends a local broadcast with action TAG that only receivers in this process registered
     * through LocalBroadcastManager will get; they tell pushes apart by the PUSH_CODE extra.
     */
    private fun sendBroadcastNotification(code: Int?, objectId: String?, title: String?, message: String?) {
        val intent = Intent(TAG)
        intent.putExtra("PUSH_CODE", code);
        intent.putExtra("OBJECT_ID", objectId);
        intent.putExtra("PUSH_TITLE", title);
        intent.putExtra("PUSH_MESSAGE", message);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Uses the same TAG action as sendBroadcastNotification but passes the whole raw JSON under
     * CALL_DATA, so listeners can parse the full call payload themselves.
     */
    private fun handleVideoCall(data: String?, code: Int) {
        Log.e("MainCallChatActivity", "MyF handleVideoCall :: $data")
        val intent = Intent(TAG)
        intent.putExtra("PUSH_CODE", code)
        intent.putExtra("CALL_DATA", data);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Parses the same JSON again, this time as PushSocketMessage, to read the call fields that
     * NotificationResponse does not expose.
     */
    private fun handleWakeUpCall(callData: String?) {
        val response = Gson().fromJson(callData, PushSocketMessage::class.java)
        // Returns early if the string fails to parse or its code under this model is not 11, so no
        // alarm is set for those messages.
        if (response?.payload?.pushCode != 11) return
        val message = response.payload.data
        // The alarm is only set when the message type is "i", no caller id is recorded in
        // AppConstants.currentCallerId and MainActivity is not running, so the screen is not
        // reopened while a call is already being handled.
        if (message?.type == "i" && AppConstants.currentCallerId.isEmpty() && !MainActivity.isRunning) {
            // The TAG action and CALL_DATA extra let MainActivity tell this wake-up launch apart
            // from a normal start and read the call payload.
            val intent = Intent(this, MainActivity::class.java).apply {
                action = TAG
                putExtra("CALL_DATA", callData);
                putExtra("PUSH_CODE", response.payload.pushCode)
            }
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, 0)

            Log.d("MainCallChatActivity", "handleWakeUpCall :: $callData")
            val alarmManager = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP fires about one second from now even if the device is asleep, and the
            // alarm then starts MainActivity through the PendingIntent.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent)
            Log.d("MainCallChatActivity", "handleWakeUpCall :: START ALERT")
        }
    }

    /**
     * Builds an android.resource URI for R.raw.alert in this package; the channel uses it as its
     * notification sound.
     */
    private fun getRawUri(): Uri {
        return Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.alert)
    }
}
