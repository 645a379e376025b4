/*
 * Declares an IntentService whose onHandleIntent ignores the intent it receives, along with three
 * string constants whose values match their own names.
 */
package app.deli.com.snapble.services

import android.app.IntentService
import android.content.Intent

class FetchingLocalMessageService : IntentService("FetchingLocalMessageService") {
    override fun onHandleIntent(intent: Intent?) {}
    companion object{
        const val REQUEST_FETCHING_LOCAL_DB = "REQUEST_FETCHING_LOCAL_DB"
        const val RESPONSE_DATA_FETCHING_ID = "RESPONSE_DATA_FETCHING_ID"
        const val RESPONSE_DATA_FETCHING_DB = "RESPONSE_DATA_FETCHING_DB"
    }
}
