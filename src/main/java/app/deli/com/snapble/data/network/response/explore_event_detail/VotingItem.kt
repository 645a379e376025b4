/*
 * Maps a voting item's name and image from JSON, and both are nullable, so they need null checks.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.NewImageData

import com.google.gson.annotations.SerializedName

data class VotingItem (
        @SerializedName("name")
        var name: String?,
        @SerializedName("image")
        var image: NewImageData?
)
