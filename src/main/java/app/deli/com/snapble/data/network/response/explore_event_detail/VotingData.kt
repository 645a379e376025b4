/*
 * VotingData holds the fields Gson maps for one voting entry, and every property has a default, so
 * JSON keys that are missing keep those defaults.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import app.deli.com.snapble.data.network.response.NewImageData

import com.google.gson.annotations.SerializedName

data class VotingData (
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("image")
        var image: NewImageData? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("group_selected")
        var groupSelected: GroupSelected? = null,
        @SerializedName("score_voted")
        var scoreVoted: Int? = null,
        var type: Int = -1) {

}
