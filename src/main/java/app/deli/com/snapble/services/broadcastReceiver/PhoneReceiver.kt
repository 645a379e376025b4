/*
 * Handles system and app broadcasts and passes two cases on. A ringing phone-state change becomes
 * a local, in-process broadcast with action TAG. An intent with action
 * "MyFirebaseMessagingService" becomes an activity start of MainActivity that carries the call
 * data and push code. Any other action is logged and then ignored.
 */
package app.deli.com.snapble.services.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

import com.github.dhl.linkablelog.Log

class PhoneReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("MainCallChatActivity","PhoneReceiver intent=${intent?.extras}")
        Log.e("MainCallChatActivity","PhoneReceiver intent=${intent?.action}")
        // Elvis binds tighter than !=, so this reads as (action ?: "") != "". A null or empty
        // action, or a null context, skips all handling.
        if (intent?.action?:""!="" && context !=null) {
            //send broadcast
            when(intent?.action?:""){
                TelephonyManager.ACTION_PHONE_STATE_CHANGED ->{
                    Log.e("MainCallChatActivity","PhoneReceiver ACTION_PHONE_STATE_CHANGED")
                    val PHONE_STATE = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
                    // Only the ringing state sends anything. Other values of EXTRA_STATE, or a
                    // missing one, fall through silently.
                    if (PHONE_STATE == TelephonyManager.EXTRA_STATE_RINGING) {
                        val sIntent = Intent()
                        // Receivers registered with LocalBroadcastManager for
                        // "phone.receiver.call" get this empty intent. It carries no extras, only
                        // the action.
                        sIntent.action = TAG
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(sIntent)
                    }
                }
                "MyFirebaseMessagingService" ->{
                    Log.e("MainCallChatActivity","PhoneReceiver MyFirebaseMessagingService")
                    val sIntent = Intent(context, MainActivity::class.java)
                    sIntent.action = "MyFirebaseMessagingService"
                    // CALL_DATA is copied as a string (a missing one arrives as null), PUSH_CODE
                    // as the Int the main screen reads (a missing one arrives as 0).
                    sIntent.putExtra(
                        "CALL_DATA",
                        intent?.getStringExtra("CALL_DATA"))
                    sIntent.putExtra(
                        "PUSH_CODE",
                        intent?.getIntExtra("PUSH_CODE", 0))

                    // Required because the start comes from a receiver's context rather than from
                    // an activity.
                    sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(sIntent)
                }
            }
        }
    }
    companion object{
        /**
         * Action string for the local ringing broadcast, not a log tag.
         */
        const val TAG ="phone.receiver.call"
    }
}
