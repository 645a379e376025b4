/*
 * Wraps the single event detail object found under the detail key, which stays null when that key
 * is absent.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventDetailData(
    @SerializedName("detail")
    @Expose
    val detail: EventDetail? = null
)
