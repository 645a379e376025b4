/*
 * Gson model of a thread keyed by its uuid, carrying its creation time and the lists of its first
 * and last ChatData messages.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThreadsData(
    @Expose @SerializedName("uuid") val threadId: String? = null,
    @Expose @SerializedName("date_created") val date_created: Long? = null,
    @Expose @SerializedName("first_messages") val first_messages: List<ChatData>? = null,
    @Expose @SerializedName("last_messages") val last_messages: List<ChatData>? = null
)
