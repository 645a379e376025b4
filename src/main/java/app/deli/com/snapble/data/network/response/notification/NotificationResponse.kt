/*
 * Describes a push notification as Gson reads it, with each JSON key mapped to a property by its
 * SerializedName.
 */
package app.deli.com.snapble.data.network.response.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an absent key stays null; is_background is declared as a
 * String, and payload nests a Payload.
 */
data class NotificationResponse(
        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("message")
        val message: String? = null,
        @Expose
        @SerializedName("image")
        val image: String? = null,
        @Expose
        @SerializedName("to")
        val to: String? = null,
        @Expose
        @SerializedName("priority")
        val priority: String? = null,
        @Expose
        @SerializedName("is_background")
        val isBackground: String? = null,
        @Expose
        @SerializedName("timestamp")
        val timestamp: Long? = null,
        @Expose
        @SerializedName("payload")
        val payload: Payload? = null
)
