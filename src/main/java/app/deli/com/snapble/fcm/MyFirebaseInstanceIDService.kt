/*
 * Takes each new Firebase messaging registration token, logs it, passes it to
 * AppConstants.updateCurrentDeviceToken and saves it under KEY_GET_CURRENT_DEVICE_TOKEN in shared
 * preferences so later reads can find it.
 */
package app.deli.com.snapble.fcm

import app.deli.com.snapble.util.constants.AppConstants

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.google.firebase.messaging.FirebaseMessagingService

open class MyFirebaseInstanceIDService : FirebaseMessagingService() {
    override fun onNewToken(newRegId: String) {
        super.onNewToken(newRegId)
        Log.e("NEW_TOKEN", newRegId)
        // Settings Device Token
        AppConstants.updateCurrentDeviceToken(newRegId)
        EasySharedPreference.putString(AppConstants.KEY_GET_CURRENT_DEVICE_TOKEN, newRegId)
    }
}
