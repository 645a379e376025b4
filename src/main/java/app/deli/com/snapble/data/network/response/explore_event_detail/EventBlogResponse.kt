/*
 * Top-level JSON body that adds an EventBlogData page under the data key to the shared
 * CoreResponse fields.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data stays null when the key is absent.
 */
data class EventBlogResponse(
    @SerializedName("data")
    @Expose
    val data: EventBlogData? = null
) : CoreResponse()
