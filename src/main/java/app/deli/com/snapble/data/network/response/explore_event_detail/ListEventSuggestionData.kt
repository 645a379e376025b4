/*
 * Event suggestions read from the JSON key list; it defaults to an empty list.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListEventSuggestionData(
    @Expose
    @SerializedName("list")
    val list: List<EventSuggestionData> = arrayListOf()
)
