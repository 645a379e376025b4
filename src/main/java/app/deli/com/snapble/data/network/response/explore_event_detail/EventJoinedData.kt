/*
 * Holds one page of event users and its pagination; a missing "users" key keeps the empty default
 * list, since every parameter has a default.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.TargetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventJoinedData(
        @Expose
        @SerializedName("users")
        val users: List<TargetData> = ArrayList(),
        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
