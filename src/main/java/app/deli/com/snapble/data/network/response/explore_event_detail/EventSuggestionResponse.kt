/*
 * Wraps the suggestion reply, with its payload under the "data" key as ListEventSuggestionData, or
 * null if absent; extends CoreResponse.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventSuggestionResponse(
        @Expose
        @SerializedName("data")
        val data: ListEventSuggestionData? = null
) : CoreResponse()
