/*
 * Declares an IntentService whose onHandleIntent ignores the intent it receives, along with three
 * string constants whose values match their own names.
 */
package app.deli.com.snapble.services

import android.app.IntentService
import android.content.Intent

class CachedLocalDataService : IntentService("CachedLocalDataService") {
    override fun onHandleIntent(intent: Intent?) {}
    companion object{
        const val REQUEST_FETCHING_CACHED_DB = "REQUEST_FETCHING_CACHED_DB"
        const val RESPONSE_DATA_CACHED_ID = "RESPONSE_DATA_CACHED_ID"
        const val RESPONSE_DATA_CACHED_DB = "RESPONSE_DATA_CACHED_DB"
    }
}
