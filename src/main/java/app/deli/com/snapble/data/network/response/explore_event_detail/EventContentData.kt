/*
 * Carries one content string, which stays empty rather than null when the key is missing.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventContentData(
    @SerializedName("content")
    @Expose
    val content: String = ""
)
