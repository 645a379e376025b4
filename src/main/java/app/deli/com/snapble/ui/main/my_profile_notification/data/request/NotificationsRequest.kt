/*
 * Groups the Gson request bodies for notification calls: one asks for a page of the list, starting
 * at 1 by default, and the other names one notification.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationsRequest {
    data class ListNotificationsParam(
        @Expose
        @SerializedName("page")
        val page: Int = 1
    )

    data class NotificationsParam(
        @Expose
        @SerializedName("notification_id")
        val notification_id: String? = null
    )
}
