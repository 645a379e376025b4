/*
 * One page of event galleries and its pagination; they default to an empty list and null when
 * built without arguments.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListEventGalleryData(

    @Expose
    @SerializedName("galleries")
    val galleries: List<EventGalleryData> = arrayListOf(),

    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
