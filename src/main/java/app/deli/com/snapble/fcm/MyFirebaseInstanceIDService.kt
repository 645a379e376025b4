package app.deli.com.snapble.fcm

import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseInstanceIDService : FirebaseMessagingService() {
    /**
     * FCM calls this whenever the registration token changes, and the newest token replaces the
     * stored one.
     */
    override fun onNewToken(newRegId: String) {
        super.onNewToken(newRegId)
        Log.e("NEW_TOKEN", newRegId)
        // Settings Device Token
        AppConstants.updateCurrentDeviceToken(newRegId)
    }
}
