/*
 * Wraps EventJoinedData under the "data" key on top of CoreResponse; data stays null when the key
 * is absent.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventJoinedResponse(
    @Expose
    @SerializedName("data")
    val data: EventJoinedData? = null
):CoreResponse()
