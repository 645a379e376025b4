/*
 * Holds one page of notifications, its paging info and the unread count.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.data.response

import app.deli.com.snapble.data.network.response.NotificationData
import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so Kotlin adds a no-arg constructor and Gson keeps these values for
 * keys absent from the JSON.
 */
data class MyProfileNotificationsData(
    @Expose
    @SerializedName("notifications")
    val notifications: MutableList<NotificationData> = ArrayList(),
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @Expose
    @SerializedName("num_unread")
    val numUnread: Int = 0
)
