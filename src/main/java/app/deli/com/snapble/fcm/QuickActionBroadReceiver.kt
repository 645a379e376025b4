/*
 * Receives the reply and like broadcasts fired from notification actions, copies the conversation
 * ids and any typed reply text into a new intent that keeps the same action, and passes it to
 * QuickActionReceiver.enqueueWork. It then cancels the notification whose id came with the
 * broadcast, so the notification disappears once the action is taken.
 */
package app.deli.com.snapble.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

class QuickActionBroadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, QuickActionReceiver::class.java)
        val conversationId = intent.getStringExtra("CONVERSATION_ID")
        val conversationSubJid = intent.getStringExtra("CONVERSATION_JID")
        // Falls back to MyFirebaseMessagingService.NOTIFY_ID when the broadcast has no NOTIFY_ID
        // extra.
        val notifyId = intent.getIntExtra("NOTIFY_ID", MyFirebaseMessagingService.NOTIFY_ID)
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // Stays empty for the like action, which has no RemoteInput, so the reply text is blank
        // for likes.
        var replyMessage = ""
        if (remoteInput != null) {
            replyMessage = remoteInput.getCharSequence("QUICK_KEY_REPLY").toString()
        }

        // Copying the action lets QuickActionReceiver tell ACTION_KEY_REPLY apart from
        // ACTION_KEY_LIKE.
        serviceIntent.action = intent.action
        serviceIntent.putExtra("CONVERSATION_ID", conversationId)
        serviceIntent.putExtra("CONVERSATION_JID", conversationSubJid)
        serviceIntent.putExtra("QUICK_KEY_REPLY", replyMessage)
        QuickActionReceiver.enqueueWork(context, serviceIntent)

        NotificationManagerCompat.from(context.applicationContext).cancel(notifyId)
    }
}
