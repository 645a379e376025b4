/*
 * Top-level JSON body that pairs the shared CoreResponse fields with a ListEventGalleryData under
 * the data key, null if absent.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventGalleryResponse(
    @SerializedName("data")
    @Expose
    val data: ListEventGalleryData? = null
) : CoreResponse()
