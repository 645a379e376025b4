/*
 * Carries a push notification's title and message, either of which Gson may leave null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushResponse (
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("message") val message: String?
)
