/*
 * Carries the optional event_id and post_id strings nested under a mission's params key in JSON.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionParams(
    @Expose
    @SerializedName("event_id") val event_id: String? = null,

    @Expose
    @SerializedName("post_id") val post_id: String? = null

)
