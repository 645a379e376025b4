/*
 * Maps a voting group's id and name from JSON, and either may be null.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import com.google.gson.annotations.SerializedName

data class VotingGroup (
        @SerializedName("id")
        var id: String?,
        @SerializedName("name")
        var name: String?
)
