/*
 * Holds one optional notification id, null by default, which Gson writes under the key
 * "notification_id". Gson leaves null fields out unless it is built with serializeNulls.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationRequest {
    data class NotificationParam (
        @SerializedName("notification_id") @Expose internal val NOTIFICATION_ID: String? = null
    )
}
