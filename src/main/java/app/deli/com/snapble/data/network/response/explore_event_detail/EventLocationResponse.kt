/*
 * Wraps EventLocationData under the "data" key on top of CoreResponse; data is null when the key
 * is absent.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventLocationResponse(
    @Expose
    @SerializedName("data")
    val data: EventLocationData? = null
):CoreResponse()
