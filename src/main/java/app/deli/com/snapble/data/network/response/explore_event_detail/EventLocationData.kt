/*
 * Holds one page of event locations and its pagination; without a "locations" key the list stays
 * empty rather than null.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventLocationData(
        @Expose
        @SerializedName("locations")
        val locations: List<LocationData> = ArrayList(),
        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
