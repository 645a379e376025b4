/*
 * Top-level JSON body that pairs the shared CoreResponse fields with one EventContentData read
 * from the data key.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventContentResponse(
    @SerializedName("data")
    @Expose
    val data: EventContentData
) : CoreResponse()
